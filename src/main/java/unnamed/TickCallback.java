/*
 * Countdown callback: remaining milliseconds on each tick, plus a finish signal.
 */
package unnamed;

public interface TickCallback {
    void onFinish();

    void onTick(long millisUntilFinished);
}
