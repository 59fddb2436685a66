package unnamed;

import javax.annotation.Nullable;

public class CancelableCall<T> implements Cancelable {
    public CallTarget<T> target;
    public Callback2<T> callback;
    public Object tag;
    public volatile boolean canceled;

    public CancelableCall(CallTarget<T> target, @Nullable Object tag, Callback2<T> callback) {
        this.target = target;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public synchronized void cancel() {
        canceled = true;
        if (target != null) {
            target.invoke(callback, tag);
            target = null;
            callback = null;
            tag = null;
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }
}
