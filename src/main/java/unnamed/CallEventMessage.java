package unnamed;

/**
 * EventBus message between the call service, the call screen and the theme pages: what names the
 * event (3 call ended, 8 call state changed, 21 call timer, 36 widget request), data carries its
 * text, if any.
 */
public class CallEventMessage {
    private final int what;
    private final String data;

    public CallEventMessage(int what) {
        this(what, null);
    }

    public CallEventMessage(int what, String data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public String getData() {
        return data;
    }
}
