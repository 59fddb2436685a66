/*
 * Runs a repeating task that records an event, sends a stat event and requests remote config. The
 * task is created on the first start and cancelled and rescheduled on every later start. Each step
 * writes a timestamped line through writeLog. That line goes to logcat in debug builds and to a
 * local file when the SDK parameters allow it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

import org.json.JSONObject;

/**
*日志相关
*
*/
public class ScheduledLogReporter {

    public static final String LOG_FILE_NAME = StringDecoder.decode("");
    public static Timer timer;
    public static ScheduledTask scheduledTask;

    /**
     * 300000 ms is 5 minutes and 1500000 ms is 25 minutes; both are passed to schedule as the
     * interval bounds.
     */
    public static final int MIN_INTERVAL_MS = 300000;
    public static final int MAX_INTERVAL_MS = 1500000;

    public static void initRequest(Context context) {
        requestXmossConfig(context);
    }

    public static void requestXmossConfig(Context context) {
        SceneAdSdk.requestXmossConfig();
    }

    public static void startTask() {
        if (scheduledTask != null) {
            // A repeated start cancels the earlier schedule for id 4 before scheduling again, so
            // the callback is not registered twice.
            scheduledTask.cancel(4);
        } else {
            scheduledTask = PrefsManager.getInstance(SceneAdSdk.getApplication()).getPrefs(StringDecoder.decode(""));
        }
        writeLog(ScheduledLogReporter.getCurrentTimestamp() + StringDecoder.decode(""));
        scheduledTask.schedule(4, MIN_INTERVAL_MS, MAX_INTERVAL_MS, true, new ScheduledTask.TaskCallback() {
            @Override
            public void onExecute(int code) {
                Application application = SceneAdSdk.getApplication();
                // Work is skipped while the SDK has no application, but the log line below is
                // still written.
                if (application != null) {
                    EventRecorder.getInstance().record();
                    JSONObject par = new JSONObject();
                    AdStatsReporter.getInstance(application).sendEvent(StringDecoder.decode(""), par);
                    initRequest(application);
                }
                writeLog(ScheduledLogReporter.getCurrentTimestamp() + StringDecoder.decode(""));

            }

        });
    }

    public static String getCurrentTimestamp() {
        Date curDate = new Date();
        // A new formatter is built on each call, so this method shares no formatter state between
        // threads.
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(""));
        return formatter.format(curDate);
    }

    public static void writeLog(String content) {
        if (SceneAdSdk.isDebug()) {
            Log.i(StringDecoder.decode(""), content);
        }

        boolean canWriteLocalFile = false;
        // Without SDK parameters, file logging stays off.
        if (SceneAdSdk.getParams() != null) {
            canWriteLocalFile = SceneAdSdk.getParams().isCanWriteLogFile();
        }
        if (canWriteLocalFile) {
            LogUtils.saveLocal(LOG_FILE_NAME).write(content);
        }
    }

}
