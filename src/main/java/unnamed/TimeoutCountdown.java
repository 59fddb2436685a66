/*
 * Runs a one-shot java.util.Timer that calls the policy's onTimeout after getTimeoutMillis.
 * start() replaces any running timer, so each call restarts the countdown from zero. stop()
 * cancels it, and isExpired reports whether the current countdown has fired. Stale tasks from
 * replaced timers are ignored by comparing the timer they were created with against the field.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public final class TimeoutCountdown implements Countdown {

    @NonNull
    public final TimeoutPolicy policy;
    public boolean cancelled = false;
    public boolean expired = false;
    public volatile Timer timer;

    public TimeoutCountdown(@NonNull TimeoutPolicy policy) {
        this.policy = policy;
    }

    /**
     * Clears expired even when no timer is running. So after stop(), isExpired is false until a
     * new countdown fires.
     */
    @Override
    public void stop() {
        expired = false;
        if (timer != null) {
            cancelled = true;
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    @Override
    public void start() {
        try {
            // Cancelling before creating the new timer keeps at most one live Timer thread per
            // instance.
            if (timer != null) {
                cancelled = true;
                timer.cancel();
                timer.purge();
                timer = null;
            }

            // The task captures this local timer. Its identity check in run() is what makes a
            // restart or stop cut off the old countdown.
            final Timer current = new Timer();
            timer = current;
            expired = false;
            cancelled = false;
            current.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (timer != current) {
                        // 已被重新 start 或 stop 的旧计时
                        return;
                    }
                    // expired is set before the cancelled check, so a countdown that fires after
                    // being marked cancelled still reports expired without calling onTimeout.
                    expired = true;
                    if (!cancelled) {
                        policy.onTimeout();
                    }
                }
            }, policy.getTimeoutMillis());
        } catch (Exception e) {
            // Exceptions from Timer.schedule, such as a negative delay from the policy, are logged
            // rather than rethrown.
            LogUtils.loge(StringDecryptor.decrypt(""), e);
        }
    }

    @Override
    public boolean isExpired() {
        return expired;
    }
}
