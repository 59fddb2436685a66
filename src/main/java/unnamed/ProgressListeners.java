/*
 * Groups two small progress-tracking callback interfaces, one for long positions and one for int
 * progress values.
 */
package unnamed;

public interface ProgressListeners {

    interface LongTracker {
        void reset();

        void setPosition(long progress);

        void addAmount(long diff);

        void update(long progress);
    }

    interface IntTracker {
        void setProgress(int progress);

        int getProgress();
    }
}
