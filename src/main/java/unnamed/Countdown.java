package unnamed;

/**
 * A countdown that can be started, stopped and asked whether it ran out.
 */
public interface Countdown {
    void start();

    void stop();

    boolean isExpired();
}
