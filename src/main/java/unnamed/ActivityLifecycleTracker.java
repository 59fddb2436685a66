/*
 * Tracks foreground time of activities for analytics through the InfocDispatcher singleton, whose
 * resumeTime, pauseTime and sessionId fields carry state from one callback to the next. On resume
 * it stamps resumeTime and starts a new session id when the gap since the last pause exceeds 30
 * seconds. On pause it stamps pauseTime and, if InfocSwitch is enabled, reports a type-7 event
 * "86" with both times and the activity name. It then queues a cache check on the dispatcher. The
 * remaining callbacks are empty.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.os.Bundle;

/**
 * 跟踪前台应用
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Wall-clock time of the latest pause, written just before the dispatcher's own pauseTime.
     */
    public long pauseTimestamp;

    @Override
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        InfocLogger.logDebug(" onActivityResumed name:" + activity.getLocalClassName());
        InfocDispatcher dispatcher = InfocDispatcher.getInstance();
        InfocLogger.logDebug("======== onResume name:".concat(String.valueOf(activity.getLocalClassName())));
        // Stamped before the comparison so the gap is measured against the previous pause; for
        // example a pause at 100000 and a resume at 131000 gives 31000 and a new id, while exactly
        // 30000 keeps the old one.
        dispatcher.resumeTime = System.currentTimeMillis();
        // a new session starts after more than 30 s between pause and resume
        if (dispatcher.resumeTime - dispatcher.pauseTime > 30000L) {
            InfocLogger.logDebug("setSessionid:".concat(String.valueOf(dispatcher.sessionId = InfocSession.newSessionId())));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        InfocLogger.logDebug(" onActivityPaused name:" + activity.getLocalClassName());
        pauseTimestamp = System.currentTimeMillis();
        InfocDispatcher dispatcher = InfocDispatcher.getInstance();
        String localClassName = activity.getLocalClassName();
        InfocLogger.logDebug("======== onPause name:".concat(String.valueOf(localClassName)));
        // Set before the event is built so pause_time belongs to this pause; resume_time still
        // holds the preceding resume, so their difference is the time the activity stayed in
        // front.
        dispatcher.pauseTime = System.currentTimeMillis();
        if (InfocSwitch.isEnabled()) {
            ContentValues values = new ContentValues();
            values.put("resume_time", Long.valueOf(dispatcher.resumeTime));
            values.put("pause_time", Long.valueOf(dispatcher.pauseTime));
            values.put("activity_name", localClassName);
            InfocEvent event = new InfocEvent();
            event.type = 7;
            event.values = values;
            event.eventId = "86";
            InfocDispatcher.getInstance().report(event);
        }
        InfocLogger.logDebug("onPause \u4e8b\u4ef6\u5c1d\u8bd5\u68c0\u67e5\u7f13\u5b58\u6570\u636e:"
                .concat(String.valueOf(localClassName)));
        // Queued on every pause, whether or not the switch allowed the event above.
        dispatcher.execute(new InfocDispatcher.CheckCacheTask(dispatcher));
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
