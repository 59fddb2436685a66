/*
 * Marker interface that extends BackgroundTask and adds no members.
 */
package unnamed;

public interface TaskRunnable extends BackgroundTask {

}
