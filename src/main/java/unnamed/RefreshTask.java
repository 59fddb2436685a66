package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * Runs one step on the host and reschedules itself after the returned delay
 * while the host is visible and running. Afterwards, if the host is visible,
 * its handler is notified.
 *
 */
public class RefreshTask extends ScheduledRunnable {

    public RefreshTask(ScheduleHost host) {
        super(host);
    }

    @Override
    public void refresh() {
        long delayMs = host.renderer.renderNext(host.buffer);

        if (delayMs >= 0) {
            host.nextRunTime = SystemClock.uptimeMillis() + delayMs;
            if (host.isVisible() && host.running && !host.suppressSchedule) {
                // Drop the pending run before scheduling the next one.
                host.executor.remove(this);
                host.scheduledFuture = host.executor.schedule(RefreshTask.this, delayMs, TimeUnit.MILLISECONDS);
            }
            // Notify the handler once the last step has been reached.
            if (!host.listeners.isEmpty() && host.getCurrentIndex() == host.renderer.getCount() - 1) {
                host.handler.sendEmptyMessageAtTime(host.getMessageCode(), host.nextRunTime);
            }
        } else {
            host.nextRunTime = Long.MIN_VALUE;
            host.running = false;
        }
        if (host.isVisible() && !host.handler.hasMessages(-1)) {
            host.handler.sendEmptyMessageAtTime(-1, 0);
        }
    }
}
