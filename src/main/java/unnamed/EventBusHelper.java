/*
 * Thin wrappers over the default EventBus; postEvent wraps an int in a CallEventMessage, and a
 * listener receives it only between register and unregister.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {


    public static void postEvent(int eventType) {
        EventBus.getDefault().post(new CallEventMessage(eventType));
    }

    public static void unregister(Object listener) {
        EventBus.getDefault().unregister(listener);
    }

    public static void register(Object listener) {
        EventBus.getDefault().register(listener);
    }
}
