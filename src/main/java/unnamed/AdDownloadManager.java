/*
 * Runs app downloads started from ads. Each task is recorded in a shared map keyed by task id, and
 * the actual transfer is handed to ApkDownloadManager. A listener, registered once with
 * ApkDownloadManager together with a broadcast receiver, gets start, progress, pause, failure and
 * success events. It refreshes or cancels a custom progress notification and passes status changes
 * to the overridable onDownloadUpdate and onDownloadInstalled hooks. Tapping the notification
 * button sends a broadcast limited to this package, which the receiver turns into a retry or a
 * task removal. A batch mode downloads several items one after another, using a completion
 * callback that starts the next item.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloadBean;
import com.obraren.sceneadsdk.adcore.installReminder.InstallReminderManager;
import com.obraren.sceneadsdk.adcore.installReminder.data.InstallAppData;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告应用下载管理
 */
public class AdDownloadManager {

    /**
     * Broadcast action used by both createPauseIntent and the receiver's filter, so button taps
     * reach actionReceiver only while the two match.
     */
    public static final String downloadAction = StringDecoder.decode("");
    /**
     * Intent extra key under which createPauseIntent stores the task id and the receiver reads it
     * back.
     */
    public static final String extraKey = StringDecoder.decode("");
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile AdDownloadManager instance;
    /**
     * The application context is stored so the long-lived singleton does not hold on to an
     * Activity.
     */
    public final Context appContext;

    /**
     * Creation time of the manager, used as the "when" of every progress notification, so reposts
     * keep the same timestamp.
     */
    public long startTime = System.currentTimeMillis();

    /**
     * 广告下载状态监听器
     */
    public DownloadStateListener downloadListener = new DownloadStateListener() {
        // On failure the notification is removed first, so it goes away even for a task id this
        // manager never recorded. The hook fires only for recorded tasks, with a decoded status
        // string as its first argument.
        @Override
        public void onDownloadFailed(String taskId) {
            cancelNotification(taskId);
            ZhikeDownloadBean downloadBean = downloadBeans.get(taskId);

            if (downloadBean != null) {
                onDownloadUpdate(StringDecoder.decode(""), downloadBean.getPackageName());
            }
        }

        // Progress events can arrive many times per second, so the notification is rebuilt at most
        // about once per second per task.
        @Override
        public void onDownloadProgress(String taskId, int totalBytes, long bytesRead) {
            // Same lock as showProgressNotification and addDownloadTask; the nested lock taken in
            // showProgressNotification is reentrant, so it does not deadlock here.
            synchronized (downloadBeans) {
                ZhikeDownloadBean downloadBean = downloadBeans.get(taskId);
                if (downloadBean != null) {
                    // Strictly greater than 1000 ms: with a last update at 5000, an event at 5800
                    // or exactly 6000 is skipped, and one at 6100 rebuilds and stores 6100.
                    if (System.currentTimeMillis() - downloadBean.getLastUpdateTime() > 1000) {
                        showProgressNotification(taskId);
                        downloadBean.setLastUpdateTime(System.currentTimeMillis());
                    }
                }
            }
        }

        // A paused task keeps its notification, refreshed so the state and button reflect the
        // pause.
        @Override
        public void onDownloadPaused(String taskId) {
            showProgressNotification(taskId);
            ZhikeDownloadBean downloadBean = downloadBeans.get(taskId);
            if (downloadBean != null) {
                onDownloadUpdate(StringDecoder.decode(""), downloadBean.getPackageName());
            }
        }

        // The first notification for a visible task appears here rather than when the task is
        // added.
        @Override
        public void onDownloadStarted(String taskId) {
            showProgressNotification(taskId);
            ZhikeDownloadBean downloadBean = downloadBeans.get(taskId);
            if (downloadBean != null) {
                onDownloadUpdate(StringDecoder.decode(""), downloadBean.getPackageName());
            }
        }

        // On success the notification is cancelled, the hook fires, the APK is registered with the
        // install reminder, and onDownloadInstalled fires only if the file is present.
        @Override
        public void onDownloadSuccess(String taskId) {
            cancelNotification(taskId);
            //在安装提醒里登记数据
            ZhikeDownloadBean downloadBean = downloadBeans.get(taskId);
            if (downloadBean != null) {
                onDownloadUpdate(StringDecoder.decode(""), downloadBean.getPackageName());
                InstallAppData installAppData = new InstallAppData();
                installAppData.setAdSource(StringDecoder.decode(""));
                installAppData.setPackageName(downloadBean.getPackageName());
                installAppData.setFilePath(ApkDownloadManager.getFilePath(downloadBean.getDownloadUrl()));
                InstallReminderManager.getInstance().scan(installAppData);
                File file = new File(ApkDownloadManager.getFilePath(downloadBean.getDownloadUrl()));
                // onDownloadInstalled is reached only when the path derived from the download URL
                // exists and is a regular file, not a directory.
                if (appContext != null && file.exists() && file.isFile()) {
                    onDownloadInstalled(StringDecoder.decode(""), downloadBean.getPackageName());
                }
            }
        }
    };

    /**
     * Only the first caller's context is used; contexts passed in later calls are ignored once the
     * instance exists.
     */
    public static AdDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdDownloadManager.class) {
                if (instance == null) {
                    instance = new AdDownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public, so instances made directly are separate from the singleton and
     * have no listener registered until a download starts.
     */
    public AdDownloadManager(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * 是否加入通知
     */
    public Set<String> activeIds = new HashSet<>();

    /**
     * 需要下载的任务列表
     */
    public final Map<String, ZhikeDownloadBean> downloadBeans = new HashMap<>();

    /**
     * Rebuilds the whole notification from ApkDownloadManager's current sizes, percent and status.
     * The notification id is ApkDownloadManager.getTaskId(taskId), so each repost replaces the
     * previous one and cancelNotification removes the same one.
     */
    private void showProgressNotification(String taskId) {
        // 非通知可见下载，不在通知栏展示。
        synchronized (downloadBeans) {
            // Tasks added with visibleInNotification false never get a notification. The set is
            // read under the lock because addDownloadTask writes it under the same lock and
            // HashSet is not thread-safe.
            if (!activeIds.contains(taskId)) {
                return;
            }

            ZhikeDownloadBean downloadBean = downloadBeans.get(taskId);
            if (downloadBean == null) {
                return;
            }

            // Any exception is printed and swallowed, so a notification failure cannot break the
            // download callback that triggered it.
            try {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, StringDecoder.decode(""));
                RemoteViews remoteViews = new RemoteViews(
                        appContext.getPackageName(),
                        R.layout.sceneadsdk_zhike_download_notification_layout);

                builder.setAutoCancel(false)
                        .setCustomContentView(remoteViews)
                        .setWhen(startTime)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setChannelId(StringDecoder.decode(""))
                        .setSmallIcon(android.R.drawable.stat_sys_download);
                remoteViews.setTextViewText(R.id.download_name, downloadBean.getAppName());

                long total = ApkDownloadManager.getTotalSize(taskId);
                long downloaded = ApkDownloadManager.getDownloadedSize(taskId);
                String totalSize = FileSizeFormatter.format(total, 1);
                String downloadedSize = FileSizeFormatter.format(downloaded, 1);

                // The formatted downloaded size and then the total size are filled into a decoded
                // format string, in that order.
                remoteViews.setTextViewText(R.id.download_size_info, String.format(StringDecoder.decode(""), downloadedSize, totalSize));

                int progressPercent = ApkDownloadManager.getProgressPercent(taskId);
                // Max is 100, so the percent value is used directly as the bar position; false
                // makes the bar determinate.
                remoteViews.setProgressBar(R.id.download_notification_progressbar, 100, progressPercent, false);

                int downloadStatus = ApkDownloadManager.getDownloadStatus(taskId);
                String btnText = StringDecoder.decode("");
                String stateText = StringDecoder.decode("");
                // Status -2 switches the button and state to alternate labels; the receiver treats
                // the same status as failed and retries on a tap.
                if (downloadStatus == -2) {
                    btnText = StringDecoder.decode("");
                    stateText = StringDecoder.decode("");
                }
                remoteViews.setTextViewText(R.id.download_state, stateText);
                remoteViews.setTextViewText(R.id.pause_btn, btnText);
                // Each repost binds the button again to a broadcast carrying this task's id.
                remoteViews.setOnClickPendingIntent(R.id.pause_btn, createPauseIntent(taskId));
                Notification notification = builder.build();

                NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(StringDecoder.decode(""));
                // 在Android O以上版本，需要通知通道
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // IMPORTANCE_LOW shows the notification without sound, and vibration is turned
                    // off as well.
                    NotificationChannel channel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""),
                            NotificationManager.IMPORTANCE_LOW);

                    channel.enableVibration(false);
                    notificationManager.createNotificationChannel(channel);
                }

                notificationManager.notify(ApkDownloadManager.getTaskId(taskId), notification);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles button taps from the progress notification, read through the action and task-id
     * extra that createPauseIntent sets.
     */
    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent || null == intent.getAction()) {
                return;
            }

            String action = intent.getAction();

            // Any other action that reaches this receiver is ignored.
            if (action.equals(downloadAction)) {
                // Despite the variable name, the extra holds the task id, which is also the key
                // into downloadBeans.
                String url = intent.getStringExtra(extraKey);
                if (TextUtils.isEmpty(url)) {
                    return;
                }

                // Only the failed status (-2) leads to a retry; any other status, including a
                // running download, leads to removal.
                boolean isFailed = ApkDownloadManager.getDownloadStatus(url) == -2;

                if (isFailed) {
                    ZhikeDownloadBean downloadBean = downloadBeans.get(url);
                    if (downloadBean != null) {
                        // The task is already in downloadBeans, so addDownloadTask returns early
                        // and the task keeps its notification visibility. The download then
                        // restarts unless the app is installed or the file is already complete.
                        startDownload(url, downloadBean.getPackageName(), downloadBean.getDownloadUrl());
                    }
                } else {
                    // 移除下载任务
                    ApkDownloadManager.getInstance(context).removeTask(url);
                    showProgressNotification(url);
                }
            }
        }
    };

    /**
     * The explicit package and the category match the receiver's filter, and the receiver is
     * registered as not exported, so only this app's intents reach it.
     */
    private PendingIntent createPauseIntent(String taskId) {

        Intent intent = new Intent();
        intent.putExtra(extraKey, taskId);
        intent.setAction(downloadAction);
        intent.addCategory(appContext.getPackageName());
        intent.setPackage(appContext.getPackageName());

        // Request code is the notification id shifted right by two, for example 42 becomes 10.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, and
        // FLAG_IMMUTABLE is required on apps targeting Android 12 and later.
        int requestCode = ApkDownloadManager.getTaskId(taskId) >> 2;
        return PendingIntent.getBroadcast(appContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void cancelNotification(String taskId) {
        try {

            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(StringDecoder.decode(""));

            // Uses the same id derivation as showProgressNotification, so it removes exactly that
            // task's notification.
            notificationManager.cancel(ApkDownloadManager.getTaskId(taskId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set after the first registration, so the listener and receiver are attached only once for
     * this manager.
     */
    public volatile boolean receiverRegistered;

    /**
     * Registers downloadListener with ApkDownloadManager and the notification-button receiver. It
     * is called from startDownloadTask, so events are received only after the first download
     * request.
     */
    private void registerActionReceiver() {
        if (!receiverRegistered) {

            ApkDownloadManager.getInstance(appContext).addListener(downloadListener);

            IntentFilter filter = new IntentFilter();
            filter.addAction(downloadAction);
            filter.addCategory(appContext.getPackageName());
            ContextCompat.registerReceiver(appContext, actionReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            receiverRegistered = true;
        }
    }

    /**
     * The first call for a task id wins; a later call with the same id changes nothing, not even
     * its notification visibility.
     */
    private void addDownloadTask(String taskId, String downloadUrl, String packageName, boolean visibleInNotification) {
        synchronized (downloadBeans) {
            if (downloadBeans.containsKey(taskId)) return;
            ZhikeDownloadBean downloadBean = new ZhikeDownloadBean(taskId, downloadUrl, packageName);

            downloadBeans.put(taskId, downloadBean);

            if (visibleInNotification) {
                activeIds.add(taskId);
            }

        }
        // Reached only for new task ids, because the early return above leaves the whole method;
        // this call runs outside the lock.
        DownloadTracker.getInstance().addPackage(packageName);
    }

    /**
     * Takes the package before the URL, unlike startDownloadTask, and always starts the task
     * without a notification.
     */
    public void startDownload(String taskId, String packageName, String downloadUrl) {
        startDownloadTask(taskId, downloadUrl, packageName, false);
    }

    /**
     * Records the task and ensures the listener is registered. Then an installed app is launched,
     * a missing APK is downloaded, and a finished APK is installed and registered with the install
     * reminder.
     */
    public void startDownloadTask(String taskId, String downloadUrl, String packageName, boolean isVisibleInNotification) {

        LogUtils.logi(null, StringDecoder.decode("") + packageName + StringDecoder.decode("") + taskId);

        addDownloadTask(taskId, downloadUrl, packageName, isVisibleInNotification);
        registerActionReceiver();

        //判断是否已安装
        if (AppUtils.isPackageInstalled(appContext, packageName)) {
            AppUtils.launchPackage(appContext, packageName);
            onDownloadUpdate(StringDecoder.decode(""), packageName);
        } else {
            if (!ApkDownloadManager.isDownloaded(taskId)) {
                ApkDownloadManager.getInstance(appContext).download(taskId, downloadUrl, false);
                ToastHelper.makeText(appContext, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            } else {
                // Here the file path comes from the task id, not from the download URL as in
                // onDownloadSuccess.
                File file = new File(ApkDownloadManager.getFilePath(taskId));
                AppUtils.installApk(appContext, file);
                onDownloadInstalled(StringDecoder.decode(""), packageName);

                //在安装提醒里登记数据
                InstallAppData installAppData = new InstallAppData();
                installAppData.setAdSource(StringDecoder.decode(""));
                installAppData.setPackageName(packageName);
                installAppData.setFilePath(ApkDownloadManager.getFilePath(taskId));
                InstallReminderManager.getInstance().scan(installAppData);
            }
        }

    }

    /**
     * 多个下载任务依次下载
     *
     * @param items 存放下载任务的集合
     */
    public void startBatchDownload(List<DownloadItem> items, int limit) {
        // Selects at most limit items, skipping any already recorded, installed or downloaded. For
        // example, with limit 2 and items A installed, B, C, D, the selection is B and C, and D is
        // logged as skipped.
        List<DownloadItem> downloadItems = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder downloadItemInfo = new StringBuilder();
        for (DownloadItem item : items) {
            // Collects every package, selected or not, for the summary log line.
            stringBuilder.append(StringDecoder.decode("")).append(item.getPackageName()).append(StringDecoder.decode(""));
            if (downloadItems.size() < limit &&
                    !this.downloadBeans.containsKey(item.getTaskId()) &&
                    !AppUtils.isPackageInstalled(appContext, item.getPackageName()) &&
                    !ApkDownloadManager.isDownloaded(item.getTaskId())) {
                downloadItems.add(item);
                downloadItemInfo.append(StringDecoder.decode("")).append(item.getPackageName()).append(StringDecoder.decode("")).append(item.getTaskId()).append(StringDecoder.decode(""));
            } else {
                LogUtils.logw(null, StringDecoder.decode("") + item.getPackageName());
            }
        }
        LogUtils.logw(null, StringDecoder.decode("") + limit + StringDecoder.decode("") + stringBuilder.toString());
        // Nothing to do when no item passed the filter, which is always the case when limit is
        // zero or negative.
        if (downloadItems.size() == 0) {
            LogUtils.logw(null, StringDecoder.decode(""));
            return;
        }

        LogUtils.logi(null, StringDecoder.decode("") + downloadItems.size() + StringDecoder.decode("") + downloadItemInfo.toString());
        // A single callback object chains the whole batch; index is the position in downloadItems
        // of the task that has just completed.
        FileDownloadTask.CompletionCallback callback = new FileDownloadTask.CompletionCallback() {
            public int index = 0;

            @Override
            public void onTaskCompleted(FileDownloadTask task) {
                task.addCompletionCallback(this);
                task.setListener((DownloadInterceptor) null);

                // A non-null extra under key 999 takes the error-logged branch; both branches
                // report one event for the completed item.
                if (null != task.getExtra(999)) {
                    LogUtils.loge(null, StringDecoder.decode("") + index + StringDecoder.decode("") + task.getTag() + StringDecoder.decode("") + task.getPath());
                    DownloadItem item = downloadItems.get(index);
                    reportEvent(StringDecoder.decode(""), item);
                } else {
                    LogUtils.logi(null, StringDecoder.decode("") + index + StringDecoder.decode("") + task.getTag() + StringDecoder.decode("") + task.getPath());
                    DownloadItem item = downloadItems.get(index);
                    reportEvent(StringDecoder.decode(""), item);
                }

                // With three items, completion of item 0 starts item 1, item 1 starts item 2, and
                // completion of item 2 leaves index at 3 and ends the chain.
                index++;

                if (index < downloadItems.size()) {
                    DownloadItem item = downloadItems.get(index);
                    LogUtils.logi(null, StringDecoder.decode("") + index + StringDecoder.decode("") + item.getPackageName() + StringDecoder.decode("") + item.getTaskId());
                    reportEvent(StringDecoder.decode(""), item);
                    // The same callback is passed on so the next completion continues the chain.
                    // Batch items are never put into downloadBeans, so the notification and hooks
                    // ignore them.
                    ApkDownloadManager.getInstance(appContext).downloadWithListener(item.getTaskId(), item.getPackageName(), this);
                } else {
                    LogUtils.logi(null, StringDecoder.decode("") + index + StringDecoder.decode(""));
                }
            }
        };

        // Only the first item is started here; the callback starts the rest in order.
        DownloadItem downloadItem = downloadItems.get(0);
        LogUtils.logi(null, StringDecoder.decode("") + downloadItem.getPackageName() + StringDecoder.decode("") + downloadItem.getTaskId());
        ApkDownloadManager.getInstance(appContext).downloadWithListener(downloadItem.getTaskId(), downloadItem.getPackageName(), callback);

    }

    /**
     * Concurrent map keyed by package name, so plans can be added and looked up from different
     * threads.
     */
    public Map<String, AdPlanDto> adPlans = new ConcurrentHashMap<>();

    public void putAdPlan(String packageName, AdPlanDto adPlan) {
        adPlans.put(packageName, adPlan);
    }

    /**
     * 如果存在对应的广告计划，回调 onDownloadInstalled
     * @return 是否存在广告计划
     */
    public boolean notifyIfAdPlanExists(String packageName) {
        // Only whether a plan exists matters; its contents are not read.
        AdPlanDto adPlanDto = adPlans.get(packageName);
        if (adPlanDto != null) {
            onDownloadInstalled(StringDecoder.decode(""), packageName);
            return true;
        }
        return false;
    }

    /**
     * 上报下载事件
     *
     * @param action
     * @param downloadItem
     */
    public void reportEvent(String action, DownloadItem downloadItem) {
        // Failures are swallowed, so reporting cannot interrupt the batch chain that calls this
        // method.
        try {
            Map<String, Object> extraData = new HashMap<>();
            extraData.put(StringDecoder.decode(""), action);
            extraData.put(StringDecoder.decode(""), downloadItem.getPackageName());
            AdEventReporter.getInstance(appContext).reportCustomEvent(downloadItem.getPlanId(), downloadItem.getTemplateId(), downloadItem.getClickTime(),extraData);
        } catch (Exception e) {

        }
    }


    /**
     * Empty hooks for subclasses to override. They are called from the listener and from
     * startDownloadTask with a decoded status string as the first argument.
     */
    public void onDownloadUpdate(String taskId, String packageName){}
    public void onDownloadInstalled(String taskId, String packageName){}
}
