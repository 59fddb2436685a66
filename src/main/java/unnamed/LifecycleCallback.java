/*
 * Two-method callback that signals a start and a matching stop.
 */
package unnamed;

public interface LifecycleCallback {

    void onStart();

    void onStop();
}
