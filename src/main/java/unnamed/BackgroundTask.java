package unnamed;

/**
 * A task run by {@link TaskExecutor}.
 */
public interface BackgroundTask extends Runnable {
}
