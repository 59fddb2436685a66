/*
 * Gives empty SyncListener callbacks so subclasses override only the events they need; it carries
 * ObjectBox's experimental API marker.
 */
package unnamed;

import io.objectbox.annotation.apihint.Experimental;

/**
 * Default implementations for {@link SyncListener}.
 */
@Experimental
public abstract class SyncListenerAdapter implements SyncListener{
    @Override
    public void onConnected() {

    }

    @Override
    public void onLoggedIn() {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onChanges(SyncChange[] changes) {
    }

    @Override
    public void onSyncCompleted(long syncSequenceId) {
    }
}
