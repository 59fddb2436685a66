package unnamed;

import java.util.concurrent.TimeUnit;

public class LowPassFilter {
    public static final double INV_NANOS_PER_SECOND = 1.0 / TimeUnit.NANOSECONDS.convert(
            1, TimeUnit.SECONDS);
    public final FilterState previousValue = new FilterState();
    public final FilterState weightedInput = new FilterState();
    public long lastTimestamp;
    public final double timeConstant;
    public int sampleCount;

    /**
     * Creates a low pass filter
     *
     * @param cutoffFreqHz the frequency that signals will be allowed to pass in Hz
     */
    public LowPassFilter(double cutoffFreqHz) {
        timeConstant = 1 / (2 * Math.PI * cutoffFreqHz);
    }
    public int getSampleCount() {
        return sampleCount;
    }

    /**
     * Add a sample.
     *
     * @param x          the new measurement
     * @param timeNanos  the time when this measurement was made
     */
    public void filter(FilterState x, long timeNanos) {
        filter(x, timeNanos, 1.0);
    }
    /**
     * Add a sample.
     *
     * @param x          the new measurement
     * @param timeNanos  the time when this measurement was made
     * @param factor     scales the elapsed time, changing the effective cutoff frequency
     */
    public void filter(FilterState x, long timeNanos, double factor) {
        double alpha;

        sampleCount++;
        if (sampleCount == 1) {
            // This is the first measurement, don't filter
            previousValue.set(x);
        } else {
            double dt = factor * (timeNanos - lastTimestamp) * INV_NANOS_PER_SECOND;
            alpha = dt / (timeConstant + dt);
            previousValue.scale(1 - alpha);
            weightedInput.set(x);
            weightedInput.scale(alpha);
            FilterState.sum(weightedInput, previousValue, previousValue);
        }
        lastTimestamp = timeNanos;
    }

    public FilterState getPreviousValue() {
        return previousValue;
    }
}
