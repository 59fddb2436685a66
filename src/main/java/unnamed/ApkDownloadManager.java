/*
 * Singleton that starts downloads by url into files named after the url. It passes listener events
 * to registered DownloadStateListener objects through ThreadUtils.post, and it keeps a
 * notification updated for downloads started with isShowNotify. The static helpers turn a url into
 * its file path and a task id, then read status and size values for that id from m50.l().
 * callbacks and downloadingUrls are shared between the calling threads and the listener, and every
 * touch of them holds lock. A download started through download() ends, on success, with the file
 * handed to AppUtils.installApk.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.common.IConstants;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:下载管理，自动开始下载和安装
 */

public class ApkDownloadManager {
    public static final String LOG_TAG = "";

    public volatile static ApkDownloadManager instance = null;
    /**
     * The application context, so the singleton holds no reference to an activity.
     */
    public Context appContext;
    /**
     * Cached by getNotificationIcon and reloaded only when it is null or recycled.
     */
    public Bitmap notificationIcon;
    /**
     * A zero-length array used only as a monitor for callbacks and downloadingUrls.
     * showNotification and cancelNotification run while it is held.
     */
    public final byte[] lock = new byte[0];
    /**
     * Created on the first addCallback. Until then it stays null, and every reader checks for
     * that.
     */
    public List<DownloadStateListener> callbacks;
    /**
     * Holds the urls that show a notification. Listener events look a url up with contains, so a
     * url listed twice still behaves as listed.
     */
    public ArrayList<String> downloadingUrls = new ArrayList<>();
    public static final int THREAD_COUNT = 100;
    public static final int BUFFER_SIZE = 100;
    public static final int MAX_CONCURRENT_TASKS = 5;
    /**
     * The manager's creation time, given to setWhen, so every notification shows this time rather
     * than the download's own start.
     */
    public final long startTime;
    /**
     * Built once by ensureListener and shared by every task started through download().
     * downloadWithListener attaches its own listener instead.
     */
    public d50 downloadListener;

    /**
     * The context from the first call is the one kept; later calls ignore theirs.
     */
    public static ApkDownloadManager getInstance(Context appContext) {
        if (instance == null) {
            synchronized (ApkDownloadManager.class) {
                if (instance == null) {
                    instance = new ApkDownloadManager(appContext);
                }
            }
        }
        return instance;
    }

    /**
     * The id is whatever t70.c returns for the url together with the path getFilePath derives from
     * it. Every status and size helper below goes through it.
     */
    public static int getTaskId(String url) {
        return t70.c(url, getFilePath(url));
    }

    /**
     * TextUtils.isEmpty also covers null, so both give an empty path. Otherwise the name is
     * EncodeUtils.encode(url) inside DOWNLOAD_DIR. When splitting the url gives more than one
     * piece, the last piece is appended after a prefix. For example, three pieces means the third
     * is appended.
     */
    public static String getFilePath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String[] urlArr = url.split(StringDecryptor.decrypt(""));
        String fileType = "";
        if (urlArr.length > 1) {
            fileType = StringDecryptor.decrypt("") + urlArr[urlArr.length - 1];
        }
        //应用程序文件下载放在统一文件夹下面
        fileType.length();
        return IConstants.Path.DOWNLOAD_DIR + File.separator + EncodeUtils.encode(url) + fileType;
    }

    /**
     * Status values 1, 2, 3 and 6 count as downloading; every other value gives false.
     */
    public static boolean isDownloading(String url) {
        int status = ApkDownloadManager.getDownloadStatus(url);
        if (status == 1 || status == 6 || status == 2 || status == 3) {
            return true;
        }
        return false;
    }

    /**
     * True as soon as any file exists at the derived path. Its size and completeness are not
     * checked.
     */
    public static boolean isDownloaded(String url) {
        File file = new File(getFilePath(url));
        return file.exists();
    }

    /**
     * 获取进度
     */
    public static int getProgressPercent(String url) {
        // Both values must be positive, else the result is 0. Multiplying by 100 before the long
        // division keeps precision: 512 of 2048 gives 51200 / 2048 = 25.
        int percent = 0;
        long currentDownloadSize = m50.l().a(getTaskId(url));
        long currentTotalSize = m50.l().c(getTaskId(url));
        if (currentTotalSize > 0 && currentDownloadSize > 0) {
            percent = (int) (currentDownloadSize * 100 / currentTotalSize);
        }
        return percent;
    }

    /**
     * 获得当前下载状态值
     */
    public static int getDownloadStatus(String url) {
        return m50.l().b(getTaskId(url), getFilePath(url));
    }

    public static long getDownloadedSize(String url) {
        return m50.l().a(getTaskId(url));
    }

    public static long getTotalSize(String url) {
        return m50.l().c(getTaskId(url));
    }

    /**
     * m50 gets the application context before the thread and buffer constants. The concurrency
     * limit is set inside the runnable given to bindService, and only when m50.l().f() is false;
     * it is not set right away.
     */
    public ApkDownloadManager(Context context) {
        appContext = context.getApplicationContext();
        m50.b(appContext);
        m50.g(THREAD_COUNT);
        m50.f(BUFFER_SIZE);
        //初始化下载进程接受下载进度。
        if (!m50.l().f()) {
            m50.l().bindService(new Runnable() {
                @Override
                public void run() {
                    //设置同时下载的最大数量
                    m50.l().e(MAX_CONCURRENT_TASKS);
                }
            });
        }
        startTime = System.currentTimeMillis();
        SceneAdSdk.registerInstallReceiver();
    }

    /**
     * Does nothing before the first addCallback has created the list.
     */
    public void removeCallback(DownloadStateListener callback) {
        synchronized (lock) {
            if (callbacks != null) {
                callbacks.remove(callback);
            }
        }
    }

    /**
     * The contains check, which uses equals, keeps a listener from being registered twice, so it
     * never hears an event twice.
     */
    public void addCallback(DownloadStateListener callback) {
        synchronized (lock) {
            if (callbacks == null) {
                callbacks = new ArrayList<>();
            }
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    /**
     * ensureListener must run first so the task gets a non-null downloadListener. The url joins
     * downloadingUrls only after start(), so the notification appears from the first event handled
     * after that.
     */
    public void download(String url, String tag, boolean isShowNotify) {
        ensureListener();
        m50.l().a(url).c(getFilePath(url)).a(tag).c(true).a(downloadListener).start();
        if (isShowNotify) {
            synchronized (lock) {
                downloadingUrls.add(url);
            }
        }
    }

    /**
     * Tasks started here use the inline listener below, which only logs. Registered
     * DownloadStateListeners get no events, no notification is shown, and nothing is installed.
     * The header pair and the .d(3) and .g(1000) settings apply only to this path.
     */
    public void downloadWithListener(String url, String tag, s40.a completionCallback) {
        m50.l().a(url)//下载链接
                .c(getFilePath(url))//文件路径
                .a(tag)
                .addHeader(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                .c(true)
                .d(3)
                .g(1000)
                .c(completionCallback)
                .a(new i50() {
                    @Override
                    public void a(s40 task, int soFarBytes, int totalBytes) {
                        LogUtils.logi(LOG_TAG, StringDecryptor.decrypt("") + task.getTag() + StringDecryptor.decrypt(""));
                    }

                    @Override
                    public void b(s40 task) {
                        LogUtils.logi(LOG_TAG, StringDecryptor.decrypt("") + task.getTag() + StringDecryptor.decrypt(""));
                    }

                    @Override
                    public void c(s40 task, int soFarBytes, int totalBytes) {
                        LogUtils.logi(LOG_TAG, StringDecryptor.decrypt("") + task.getTag() + StringDecryptor.decrypt("") + totalBytes + StringDecryptor.decrypt("") + soFarBytes);
                    }

                    @Override
                    public void d(s40 task) {
                        LogUtils.logi(LOG_TAG, StringDecryptor.decrypt("") + task.getTag() + StringDecryptor.decrypt(""));
                    }

                    @Override
                    public void a(s40 task, Throwable e, int retryCount, int soFarBytes) {
                        LogUtils.logw(LOG_TAG, StringDecryptor.decrypt("") + task.getTag() + StringDecryptor.decrypt("") + retryCount + StringDecryptor.decrypt("") + Thread.currentThread());
                        // Only the event whose retryCount equals 3 leads to the task.a(999, true)
                        // call; earlier retries are just logged.
                        if (retryCount == 3) {
                            task.a(999, true);
                        }
                    }

                    @Override
                    public void a(s40 task, Throwable e) {
                        LogUtils.loge(LOG_TAG, StringDecryptor.decrypt("") + task.getTag() + StringDecryptor.decrypt("") + e.getMessage());
                        LogUtils.logw(LOG_TAG, StringDecryptor.decrypt("") + task.getTag() + StringDecryptor.decrypt(""));
                        // completionCallback is also called on failure, so it runs for failed
                        // tasks as well as for those that finish.
                        completionCallback.a(task);
                    }
                }).start();
    }


    /**
     * A null or empty url is ignored. Any other url is turned into its task id for m50.l().d.
     */
    public void removeTask(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        m50.l().d(ApkDownloadManager.getTaskId(url));
    }

    /**
     * Uses task.getId(), the same id showNotification posts under, so it clears exactly that
     * task's notification. Errors are printed, not thrown.
     */
    private void cancelNotification(s40 task) {
        try {
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(StringDecryptor.decrypt(""));
            notificationManager.cancel(task.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once built, the listener is reused for every download() task, so registered callbacks hear
     * about all of them, whether or not they show a notification.
     */
    private void ensureListener() {
        if (downloadListener == null) {
            downloadListener = new d50() {
                @Override
                public void a(final s40 task, int soFarBytes, int totalBytes) {
                    synchronized (lock) {
                        if (callbacks != null) {
                            for (final DownloadStateListener callback : callbacks) {
                                ThreadUtils.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onDownloadPending(task.getUrl());
                                    }
                                });
                            }
                        }
                        if (downloadingUrls.contains(task.getUrl())) {
                            showNotification(task);
                        }
                    }
                }

                @Override
                public void b(final s40 task, int soFarBytes, int totalBytes) {
                    synchronized (lock) {
                        if (callbacks != null) {
                            for (final DownloadStateListener callback : callbacks) {
                                ThreadUtils.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onDownloadPaused(task.getUrl());
                                    }
                                });
                            }
                        }
                        if (downloadingUrls.contains(task.getUrl())) {
                            showNotification(task);
                        }
                    }
                }

                @Override
                public void c(final s40 task, int soFarBytes, int totalBytes) {
                    synchronized (lock) {
                        if (callbacks != null) {
                            for (final DownloadStateListener callback : callbacks) {
                                // Uses the same arithmetic as getProgressPercent on task.G() and
                                // task.J(): 300 of 1200 gives 25, and 0 when either value is not
                                // positive. task.h() is passed through as the third argument.
                                final int progress = (int) (task.J() > 0 && task.G() > 0 ? task.G() * 100 / task.J() : 0);
                                ThreadUtils.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onDownloadProgress(task.getUrl(), progress, task.h());
                                    }
                                });
                            }
                        }
                        if (downloadingUrls.contains(task.getUrl())) {
                            showNotification(task);
                        }
                    }
                }

                @Override
                public void d(s40 task) {
                }

                @Override
                public void a(final s40 task, Throwable e) {
                    // A failure tells every callback, then removes a shown notification instead of
                    // updating it.
                    synchronized (lock) {
                        if (callbacks != null) {
                            for (final DownloadStateListener callback : callbacks) {
                                ThreadUtils.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onDownloadFailed(task.getUrl());
                                    }
                                });
                            }
                        }
                        if (downloadingUrls.contains(task.getUrl())) {
                            cancelNotification(task);
                        }
                    }
                }

                @Override
                public void b(final s40 task) {
                    synchronized (lock) {
                        if (callbacks != null) {
                            for (final DownloadStateListener callback : callbacks) {
                                ThreadUtils.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onDownloadSuccess(task.getUrl());
                                    }
                                });
                            }
                        }
                        if (downloadingUrls.contains(task.getUrl())) {
                            cancelNotification(task);
                        }
                        AppUtils.installApk(appContext, new File(task.D()));
                    }
                }
            };
        }
    }

    /**
     * Builds a fresh notification on each event under the task's id, so it replaces the previous
     * one. The later setAutoCancel(true) is the value that holds. Speed shows only when the status
     * is 3, else 0. A task.h() of 200 is formatted as 204800. Any exception is printed and no
     * notification is posted.
     */
    private void showNotification(s40 task) {
        try {
            NotificationCompat.Builder notifBuilder = new NotificationCompat.Builder(appContext, StringDecryptor.decrypt(""));
            RemoteViews remoteViews = new RemoteViews(appContext.getPackageName(), R.layout.sceneadsdk_download_notification_layout);
            notifBuilder.setAutoCancel(false)
                    .setCustomContentView(remoteViews)
                    .setWhen(startTime)
                    .setOngoing(false)
                    .setAutoCancel(true)
                    .setChannelId(StringDecryptor.decrypt(""))
                    .setSmallIcon(android.R.drawable.stat_sys_download);
            int speed = task.getStatus() == 3 ? task.h() : 0;
            long totalSize = task.J();
            long downloadSize = task.G();
            int progress = (int) (totalSize > 0 && downloadSize > 0 ? downloadSize * 100 / totalSize : 0);
            remoteViews.setTextViewText(R.id.sceneadsdk_download_notification_title, String.format(appContext.getResources().getString(R.string.sceneadsdk_download_notification_title), task.getTag()));
            remoteViews.setImageViewBitmap(R.id.sceneadsdk_download_notification_app_icon, getNotificationIcon());
            remoteViews.setTextViewText(R.id.sceneadsdk_download_notification_speed, String.format(StringDecryptor.decrypt(""), FileUtils.formatFileSize(speed * 1024)));
            remoteViews.setProgressBar(R.id.sceneadsdk_download_notification_progressbar, 100, progress, false);
            remoteViews.setTextViewText(R.id.sceneadsdk_download_notification_progress, String.format(StringDecryptor.decrypt(""), FileUtils.formatFileSize(downloadSize), FileUtils.formatFileSize(totalSize)));
            Notification notification = notifBuilder.build();
            NotificationManager mNotificationManager = (NotificationManager) appContext.getSystemService(StringDecryptor.decrypt(""));
            // From Android 8 (O) a notification needs a channel. The channel is created on each
            // call, before notify, and at low importance with vibration off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the channel for the notification
                NotificationChannel mChannel =
                        new NotificationChannel(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), NotificationManager.IMPORTANCE_LOW);
                mChannel.enableVibration(false);
                // Set the Notification Channel for the Notification Manager.
                mNotificationManager.createNotificationChannel(mChannel);
            }
            mNotificationManager.notify(task.getId(), notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Locks on this rather than lock. A null drawable leaves the cached bitmap unchanged, so the
     * result can still be null.
     */
    private Bitmap getNotificationIcon() {
        synchronized (this) {
            if (notificationIcon == null || notificationIcon.isRecycled()) {
                Drawable drawable = AppUtils.getAppIcon(appContext, appContext.getPackageName());
                if (drawable != null) {
                    notificationIcon = ((BitmapDrawable) drawable).getBitmap();
                }
            }
            return notificationIcon;
        }
    }

}
