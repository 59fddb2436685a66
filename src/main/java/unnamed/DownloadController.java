/*
 * Tracks a list of download tasks, works out each one's status from installed packages and from
 * files in one download directory, and reports status, progress and JSON snapshots through a
 * DownloadCallback. submitTasks must run first: it stores the list that findTask and the event
 * posts look up, and registers a network receiver that calls back into this class. Downloads go
 * through FileDownloader2, whose listener maps progress, completion and failure to callback calls
 * and stats events. release tears down the downloader, receiver, task list and callback.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.obraren.sceneadsdk.base.common.IConstants;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载控制器
 */
public class DownloadController implements NetworkChangeReceiver.NetworkChangeListener {

    /**
     * Held weakly so the controller does not keep the context alive; each use re-reads it, and
     * several paths skip their work when it is gone.
     */
    public WeakReference<Context> contextRef;
    public DownloadCallback callback;
    public FileDownloader2 downloader;
    public BroadcastReceiver receiver;
    /**
     * Set by submitTasks and cleared by release; while null, findTask finds nothing.
     */
    public List<DownloadTask> tasks;

    public DownloadController(Context context, DownloadCallback callback) {
        this.contextRef = new WeakReference<>(context);
        this.callback = callback;
        this.downloader = new FileDownloader2();
    }

    /**
     * Case-insensitive linear search on identifier; returns null before submitTasks or when
     * nothing matches.
     */
    private DownloadTask findTask(String taskId) {
        if (tasks == null) {
            return null;
        }
        for (DownloadTask task : tasks) {
            if (task.getIdentifier().equalsIgnoreCase(taskId)) {
                return task;
            }
        }
        return null;
    }
    /**
     * Each identifier maps to one file in the IConstants.y.e directory, named by formatting the id
     * with a decoded pattern in the default locale; the status checks and startDownload share this
     * path.
     */
    private File getTargetFile(String taskId) {
        return new File(IConstants.y.e, String.format(Locale.getDefault(), StringDecryptor.decrypt(""), taskId));
    }

    /**
     * The decoded default key is reported when the context is gone or the decoded permission is
     * not granted; otherwise one of two keys is chosen by whether the target exists as a regular
     * file. The callback runs in every case.
     */
    @Override
    public void notifyFileState(String taskId) {
        Context context = contextRef.get();
        String stateKey = StringDecryptor.decrypt("");
        if (context != null) {
            String permission = StringDecryptor.decrypt("");
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                File targetFile = getTargetFile(taskId);
                stateKey = targetFile.exists() && targetFile.isFile() ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
            }
        }
        callback.onStatusChanged(stateKey, taskId);
    }

    public void checkDownloadedFile(String taskId) {
        Context context = contextRef.get();
        File targetFile = getTargetFile(taskId);
        // When AppUtils.installApk returns true, or the file already exists, nothing is reported;
        // only the remaining case sends the decoded status.
        if (AppUtils.installApk(context, targetFile)) {
            return;
        }
        if (targetFile.exists() && targetFile.isFile()) {
            return;
        }
        callback.onStatusChanged(StringDecryptor.decrypt(""), taskId);
    }

    public void checkFileStatus(String packageName) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // An app that can be launched or is already installed ends the check with no callback at
        // all.
        if (AppUtils.launchPackage(context, packageName) || AppUtils.isPackageInstalled(context, packageName)) {
            return;
        }
        String statusKey = StringDecryptor.decrypt("");

        String permission = StringDecryptor.decrypt("");
        if (ContextCompat.checkSelfPermission(context, permission)== PackageManager.PERMISSION_GRANTED) {
            File targetFile = getTargetFile(packageName);
            statusKey = targetFile.exists() && targetFile.isFile() ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
        }
        callback.onStatusChanged(statusKey, packageName);
    }

    public void cancelTask(String taskId) {
        downloader.cancel(taskId);
    }

    /**
     * Only tasks from the last submitTasks list produce events; unknown ids are dropped without
     * notice.
     */
    private void postTaskEventById(String event, String taskId) {
        DownloadTask task = findTask(taskId);
        if (task == null) {
            return;
        }
        postTaskEvent(event, task.getPackageName(), task.getAppName());
    }

    private void postTaskEvent(String event, String packageName, String appName) {
        // All three strings must be non-empty; a failed JSON put is logged and the event is still
        // sent with whatever fields were set.
        if (TextUtils.isEmpty(event) || TextUtils.isEmpty(packageName) || TextUtils.isEmpty(appName)) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecryptor.decrypt(""), packageName);
            params.put(StringDecryptor.decrypt(""), appName);
        } catch (JSONException e) {
            LogUtils.loge(StringDecryptor.decrypt(""), e);
        }
        AdStatsReporter.getInstance(context).sendEvent(event, params);
    }

    /**
     * Releases the downloader, then the receiver (unregistered only while the context is still
     * reachable), the task list and the callback. contextRef is cleared only inside the receiver
     * branch, so it stays set when no receiver was registered. Most other methods use these fields
     * without null checks, so they expect release not to have run.
     */
    public void release() {
        if (downloader != null) {
            downloader.release();
            downloader = null;
        }
        if (receiver != null) {
            if (contextRef != null) {
                Context context = contextRef.get();
                if (context != null) {
                    context.unregisterReceiver(receiver);
                }
                contextRef.clear();
                contextRef = null;
            }
            receiver = null;
        }
        if (tasks != null) {
            tasks.clear();
            tasks = null;
        }
        if (callback != null) {
            callback = null;
        }
    }

    /**
     * Network listener hook: reports a decoded status and posts a stats event, but only for a task
     * found in the current list.
     */
    @Override
    public void onTaskStateChanged(String packageName) {
        DownloadTask task = findTask(packageName);
        if (task == null) {
            return;
        }
        callback.onStatusChanged(StringDecryptor.decrypt(""), packageName);
        postTaskEvent(StringDecryptor.decrypt(""), task.getPackageName(), task.getAppName());
    }

    public void openAppSettings() {
        Context context = contextRef != null ? contextRef.get() : null;
        if (context == null) {
            return;
        }
        // Builds an intent with a decoded action and a data URI carrying this app's package name
        // under a decoded scheme; a failed start is only printed.
        Intent intent = new Intent(StringDecryptor.decrypt(""));
        intent.setData(Uri.fromParts(StringDecryptor.decrypt(""), context.getPackageName(), null));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ids found among non-system packages get one of two keys by membership in the downloader's
     * installed set, and the others are judged by their target file. Each task's JSON goes into
     * the array at the same index, so the array keeps the list order.
     */
    public void submitTasks(List<DownloadTask> tasks) {
        Context context = contextRef.get();
        Set<String> installedPackages = downloader.queryInstalledPackages(context);
        List<String> allPackages = AppUtils.getNonSystemPackageNames(context);
        this.tasks = tasks;
        JSONArray array = new JSONArray();
        for (int index = 0; index < tasks.size(); index++) {
            DownloadTask task = tasks.get(index);
            String identifier = task.getIdentifier();
            if (allPackages != null && allPackages.contains(identifier)) {
                String key = StringDecryptor.decrypt("");
                if (installedPackages != null && installedPackages.contains(identifier)) {
                    key = StringDecryptor.decrypt("");
                }
                task.setStatus(key);
            } else {
                File file = getTargetFile(identifier);
                task.setStatus(file.exists() && file.isFile() ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
            }
            try {
                array.put(index, task.toJson());
            } catch (JSONException e) {
                LogUtils.loge(StringDecryptor.decrypt(""), e);
            }
        }
        // The null check keeps repeated calls from registering the receiver a second time.
        if (receiver == null) {
            receiver = NetworkChangeReceiver.register(context, this);
        }
        callback.onStatusChanged(StringDecryptor.decrypt(""), array.toString());
    }

    public void startDownload(String url, String identifier) {
        String filePath = getTargetFile(identifier).getPath();
        downloader.download(url, filePath, identifier, new DownloadListener() {

            @Override
            public void onProgress(FileDownloadTask task, int soFarBytes, int totalBytes) {
                // Percent is computed in float, so 512 of 2048 bytes gives 25.0; a zero total
                // yields NaN or Infinity instead of an exception.
                callback.onProgressChanged(StringDecryptor.decrypt(""), task.getTag(),
                        String.valueOf((soFarBytes * 100.0F) / totalBytes));
            }

            @Override
            public void onCompleted(FileDownloadTask task) {
                // The tag is the identifier passed to download, cast to String here for the event
                // lookup.
                String tag = (String) task.getTag();
                callback.onStatusChanged(StringDecryptor.decrypt(""), tag);
                postTaskEventById(StringDecryptor.decrypt(""), tag);
            }

            @Override
            public void onFailure(FileDownloadTask task, Throwable e) {
                callback.onStatusChanged(StringDecryptor.decrypt(""), task.getTag());
            }
        });
        // This event is posted as soon as the download is handed to the downloader, not when it
        // finishes.
        postTaskEventById(StringDecryptor.decrypt(""), identifier);
    }
}
