/*
 * A singleton that routes download message snapshots to one receiver. Immediate snapshots go
 * straight to the receiver, and all others are queued through a SnapshotHandler built around that
 * same receiver.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public class MessageDispatcher {

    public volatile SnapshotHandler snapshotHandler;
    public volatile MessageReceiver receiver;

    public static MessageDispatcher getInstance() {
        return SingletonHolder.getInstance();
    }

    public static final class SingletonHolder {
        public static final MessageDispatcher INSTANCE = new MessageDispatcher();

        public static MessageDispatcher getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Setting a receiver replaces the handler, and setting null removes both, so later queued
     * snapshots are dropped.
     */
    public void setReceiver(MessageReceiver messageReceiver) {
        receiver = messageReceiver;
        if (messageReceiver == null) {
            snapshotHandler = null;
        } else {
            snapshotHandler = new SnapshotHandler(5, messageReceiver);
        }
    }

    public void dispatch(MessageSnapshot messageSnapshot) {
        // Immediate snapshots skip the queue and are delivered on the calling thread.
        if (messageSnapshot instanceof ImmediateSnapshot) {
            if (receiver != null) {
                receiver.receive(messageSnapshot);
            }
        } else if (snapshotHandler != null) {
            snapshotHandler.enqueue(messageSnapshot);
        }
    }

    public interface MessageReceiver {
        void receive(MessageSnapshot messageSnapshot);
    }
}
