/*
 * Measures how long the app stays in use once a target activity has been shown, and counts the
 * day's entries into that activity, keeping the counters in a PreferenceStore. The first resume of
 * the target activity creates a UsageTimer that runs FlushTask after one minute and then every
 * three minutes. FlushTask enqueues an UploadWorker job carrying the elapsed milliseconds and the
 * daily count, then runs flushTask on ThreadUtils to restart timing. Lifecycle callbacks keep the
 * timing state up to date. onActivityStopped with startedCount 0 pauses the timer and sets
 * pendingResume, and onActivityResumed starts timing when startTime is 0. Activities whose simple
 * name contains an ignored name are skipped in both callbacks.
 */
package unnamed;

import android.app.Activity;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.obraren.sceneadsdk.activityUsageTimeUpload.UploadWorker;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.Calendar;

public class UsageTracker {
    public static final String LOG_TAG = StringDecryptor.decrypt("");
    public static final String KEY_DURATION = StringDecryptor.decrypt("");
    public static final String KEY_COUNT = StringDecryptor.decrypt("");

    /**
     * 180000 ms is the repeat period of FlushTask, and ONE_MINUTE_MS (60000 ms) is its initial
     * delay.
     */
    public static final int THREE_MINUTES_MS = 3 * 60 * 1000;
    public static final int ONE_MINUTE_MS = 60 * 1000;

    public static final String[] IGNORED_ACTIVITY_NAMES = {
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
    };

    public final String targetActivityName;
    public final Runnable flushTask;
    public UsageTimer timer;

    public PreferenceStore storage;
    /**
     * dailyCount and lastDay are kept in memory and persisted only by saveCounters. lastDay is
     * compared as a Calendar DAY_OF_YEAR, not a full date.
     */
    public int dailyCount;
    public int lastDay;
    public long startTime;
    public long durationMs;
    /**
     * Set when the app stops with startedCount 0. The next restartTiming then clears startTime
     * instead of restarting the clock.
     */
    public boolean pendingResume;


    /**
     * The upload runs first, so it reports the time elapsed before flushTask resets the clock.
     */
    public class FlushTask implements Runnable {
        @Override
        public void run() {
            triggerUpload(UsageTracker.this);
            ThreadUtils.execute(getFlushTask(UsageTracker.this));
        }
    }


    public UsageTracker(String activityName) {
        targetActivityName = activityName;
        flushTask = new Runnable() {
            @Override
            public void run() {
                LogUtils.logi(LOG_TAG, StringDecryptor.decrypt(""));
                restartTiming();
            }
        };
        startTime = 0;
        durationMs = 0;
        pendingResume = false;

        loadCounters();
    }

    /**
     * Integer division truncates, so 59999 ms reports as 59 seconds.
     */
    private int getDurationSeconds() {
        return (int) (durationMs / 1000);
    }

    /**
     * A stored day that differs from today zeroes the count in memory only. The stored values stay
     * stale until the next saveCounters call.
     */
    private void loadCounters() {
        storage = new PreferenceStore(SceneAdSdk.getApplication(), StringDecryptor.decrypt(""));
        dailyCount = storage.getInt(StringDecryptor.decrypt(""));
        lastDay = storage.getInt(StringDecryptor.decrypt(""));

        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (lastDay != today) {
            dailyCount = 0;
            lastDay = today;
        }
    }

    private boolean hasTimer() {
        return timer != null;
    }

    /**
     * The elapsed time is taken before the daily-count update and save, so the enqueued values
     * match what was persisted. The int cast wraps durations above Integer.MAX_VALUE ms, which is
     * about 24.8 days.
     */
    private void upload() {
        Data.Builder builder = new Data.Builder();
        durationMs = elapsedSinceStart();
        updateDailyCount(false);
        saveCounters();
        builder.putInt(KEY_DURATION, (int) durationMs);
        builder.putInt(KEY_COUNT, dailyCount);

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UploadWorker.class)
                .setInputData(builder.build())
                .build();
        WorkManager.getInstance(SceneAdSdk.getApplication()).enqueue(request);
    }

    /**
     * With pendingResume set, startTime becomes 0, so the next resume of a non-ignored activity
     * starts a fresh measurement instead of counting background time.
     */
    private void restartTiming() {
        if (pendingResume) {
            pendingResume = false;
            startTime = 0;
        } else {
            startTime = System.currentTimeMillis();
        }
        durationMs = 0;
    }

    private void saveCounters() {
        storage.putInt(StringDecryptor.decrypt(""), dailyCount);
        storage.putInt(StringDecryptor.decrypt(""), lastDay);
    }

    /**
     * Does nothing until a timer exists, that is, until the target activity has been resumed once.
     * durationMs is refreshed on every stop, but pausing only happens when startedCount is 0.
     */
    public void onActivityStopped(Activity activity, int startedCount) {
        if (!hasTimer()) return;

        durationMs = elapsedSinceStart();
        if (startedCount == 0) {
            String className = activity.getClass().getSimpleName();
            if (isIgnoredActivity(className)) {
                LogUtils.logw(LOG_TAG, StringDecryptor.decrypt("") + activity.getClass().getSimpleName());
                return;
            }
            LogUtils.logi(LOG_TAG, StringDecryptor.decrypt(""));
            pendingResume = true;
            timer.pause();
        }

        LogUtils.logi(LOG_TAG, StringDecryptor.decrypt("") + getDurationSeconds() + StringDecryptor.decrypt(""));
    }

    /**
     * Each entry into the target activity increments the day's count and saves it at once.
     */
    public void onPageEntered(Activity activity) {
        if (!isTargetActivity(activity)) {
            return;
        }
        updateDailyCount(true);
        saveCounters();
    }


    // Resets the count on a new day, otherwise optionally increments it
    private void updateDailyCount(boolean increase) {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (lastDay == today) {
            if (increase) {
                dailyCount++;
            }

        } else {
            // A day change sets the count to 1 rather than 0, even when called from upload with
            // increase false. For example, lastDay 100 and today 101 gives a count of 1.
            dailyCount = 1;
            lastDay = today;
        }
    }

    private boolean isTargetActivity(Activity activity) {
        // Compares against the fully qualified class name, whereas the ignore check uses the
        // simple name.
        return activity.getClass().getCanonicalName().equals(targetActivityName);
    }


    private long elapsedSinceStart() {
        return System.currentTimeMillis() - startTime;
    }

    private boolean isIgnoredActivity(String activityName) {

        // Substring match, so an ignored name also matches any simple name that contains it.
        for (String ignoredName : IGNORED_ACTIVITY_NAMES) {
            if (activityName.contains(ignoredName)) {
                return true;
            }
        }
        return false;
    }

    public void onActivityResumed(Activity activity, int startedCount) {
        // Only the target activity can create the timer. Once it exists, every resumed activity
        // updates the timing below.
        if (timer == null && isTargetActivity(activity)) {
            timer = new UsageTimer();
            timer.schedule(new FlushTask(), ONE_MINUTE_MS, THREE_MINUTES_MS);
            LogUtils.logi(LOG_TAG, StringDecryptor.decrypt(""));
        }

        if (hasTimer()) {
            LogUtils.logi(LOG_TAG, StringDecryptor.decrypt(""));
            // A non-zero startTime means a measurement is running, so only the duration is
            // refreshed.
            if (startTime != 0) {
                durationMs = elapsedSinceStart();
                LogUtils.logi(LOG_TAG, StringDecryptor.decrypt("") + getDurationSeconds() + StringDecryptor.decrypt(""));
            } else {
                String activityName = activity.getClass().getSimpleName();
                if (!isIgnoredActivity(activityName)) {
                    startTime = System.currentTimeMillis();
                    if (timer != null) {
                        timer.cancel();
                    }
                    LogUtils.logi(LOG_TAG, StringDecryptor.decrypt(""));
                } else {
                    LogUtils.logw(LOG_TAG, StringDecryptor.decrypt("") + activityName);
                }
            }
        }
    }

    public static void triggerUpload(UsageTracker tracker) {
        tracker.upload();
    }

    public static Runnable getFlushTask(UsageTracker tracker) {
        return tracker.flushTask;
    }
}
