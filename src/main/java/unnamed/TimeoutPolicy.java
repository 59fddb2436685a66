package unnamed;

/**
 * How long a {@link TimeoutCountdown} runs and what happens when it runs out.
 */
public interface TimeoutPolicy {
    long getTimeoutMillis();

    void onTimeout();
}
