/*
 * Static entry point of a data-reporting SDK. init() writes the app key, common values and product
 * id into the InfocConfig singleton and gives the application's base context to SessionTracker. If
 * that tracker has auto-posting on and no handler yet, init() also creates a main-looper handler,
 * registers the tracker's receiver, schedules a repeating timer broadcast and starts auto-posting.
 * reportData() wraps each row in a ReportRecord and queues it on the same tracker. The other
 * static fields are process-wide settings read through getters.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.cm.base.infoc.for_.for_;

import java.io.InputStream;

public class KinfocSdk {
   public static String onResumeTag = "sdk_onResume";
   public static String onPauseTag = "sdk_onPause";
   public static boolean initialized;
   /**
    * Starts true, and only init with a null callback sets it false; nothing here sets it back.
    */
   public static boolean sdkEnabled = true;
   public static String sdkVersion = "3.0.1_s";
   public static com.cm.base.infoc.for_.do_ uploadPolicy;
   public static String appChannel;
   public static int retentionDays;
   public static int cacheDaysLimit;
   public static InfocCallback callback;

   static {
      // Defaults set once when the class loads: upload policy All, retentionDays 7 and
      // cacheDaysLimit 30.
      uploadPolicy = com.cm.base.infoc.for_.do_.All;
      retentionDays = 7;
      cacheDaysLimit = 30;
   }

   public static void setDebugMode(boolean enabled) {
      InfocLogger.debugEnabled = enabled;
   }

   public static boolean isSdkEnabled() {
      return sdkEnabled;
   }

   public static boolean isInitialized() {
      return initialized;
   }

   public static String getSdkVersion() {
      return sdkVersion;
   }

   public static com.cm.base.infoc.for_.do_ getUploadPolicy() {
      return uploadPolicy;
   }

   public static String getAppChannel() {
      return appChannel;
   }

   public static int getRetentionDays() {
      return retentionDays;
   }

   public static int getCacheDaysLimit() {
      return cacheDaysLimit;
   }

   public static for_ getState() {
      SessionTracker tracker = SessionTracker.getInstance();
      return tracker.state;
   }

   public static void init(Application application, String appKey, ContentValues contentValues,
                           int productId, InfocCallback infocCallback) {
      // without a callback the SDK runs in disabled mode
      if (infocCallback == null) {
         sdkEnabled = false;
      } else {
         callback = infocCallback;
      }

      InfocConfig infocConfig = InfocConfig.getInstance();
      infocConfig.appKey = appKey;
      infocConfig.commonValues = contentValues;
      infocConfig.productId = productId;
      infocConfig.enabled = true;
      SessionTracker sessionTracker = SessionTracker.getInstance();
      sessionTracker.context = application.getBaseContext();
      InfocContextInit.init(application.getBaseContext());
      IntentFilter intentFilter;
      PendingIntent pendingIntent;
      // The handler null check means a second init call skips registering the receivers and the
      // alarm again. Setting up auto-posting also requires a non-null base context and autoPost
      // already enabled on the tracker.
      if (sessionTracker.context != null && sessionTracker.handler == null &&
              sessionTracker.autoPost) {
         sessionTracker.handler = new Handler(sessionTracker.context.getMainLooper());
         try {
            InfocLogger.logDebug("initAutoPoster");
            intentFilter = new IntentFilter();
            // One receiver listens for connectivity changes, locale changes and the custom timer
            // action, each registered with its own filter.
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            sessionTracker.context.registerReceiver(sessionTracker.receiver, intentFilter);
            intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.LOCALE_CHANGED");
            sessionTracker.context.registerReceiver(sessionTracker.receiver, intentFilter);
            intentFilter = new IntentFilter();
            intentFilter.addAction("com.cm.base.infoc.kinfoc.ActivityTimer");
            sessionTracker.context.registerReceiver(sessionTracker.receiver, intentFilter);
            Intent intent = new Intent();
            intent.setAction("com.cm.base.infoc.kinfoc.ActivityTimer");
            pendingIntent = PendingIntent.getBroadcast(sessionTracker.context, 0, intent, 0);
            AlarmManager alarmManager = (AlarmManager) sessionTracker.context.getSystemService(
                    android.content.Context.ALARM_SERVICE);
            // Alarm type 1 is AlarmManager.RTC, a wall-clock alarm that does not wake the device,
            // which matches the currentTimeMillis start time.
            if (alarmManager != null) {
               // hourly timer, first fire after 12 seconds
               alarmManager.setRepeating(1, System.currentTimeMillis() + 12000L, 3600000L, pendingIntent);
            }

            sessionTracker.startAutoPost();
         } catch (Exception ex) {
            InfocLogger.reportException(ex);
         }
      }

      // Each init call registers one more ActivityLifecycleTracker.
      application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
   }

   public static void reportData(String tableName, ContentValues values, boolean debug) {
      SessionTracker sessionTracker = SessionTracker.getInstance();
      // While the tracker state is CLOSED, records are dropped rather than queued.
      if (sessionTracker.state == for_.CLOSED) {
         InfocLogger.logDebug("上报被关闭");
      } else {
         InfocLogger.logDebug("上报数据：tableName:" + tableName);
         ReportRecord record = new ReportRecord();
         // Type 4 marks debug rows and type 1 marks normal ones.
         if (debug) {
            record.type = 4;
         } else {
            record.type = 1;
         }

         record.values = values;
         record.table = tableName;
         sessionTracker.enqueueRecord(record);
      }
   }

   @Deprecated
   public static void reportJsonData(String tableName, String dataJson, boolean debug) {
      // The JSON is turned into ContentValues by SessionIdGenerator.parse and then follows the
      // reportData path.
      reportData(tableName, SessionIdGenerator.parse(dataJson), debug);
   }

   public static void setAppChannel(String channel) {
      appChannel = channel;
   }

   public static InfocCallback getCallback() {
      return callback;
   }

   public static void setConfigStream(InputStream inputStream) {
      SessionTracker sessionTracker = SessionTracker.getInstance();
      // The stream is only stored here; reading it is left to SessionTracker.
      sessionTracker.configStream = inputStream;
   }
}
