/*
 * Downloads a file to a given path through the system DownloadManager and reports the result when
 * a status broadcast arrives. download builds a hidden request, enqueues it and, only if the
 * enqueue succeeds, registers downloadReceiver. Each broadcast runs queryDownloadStatus, which
 * reads the row for downloadId and, on a final success or failure, reports through the inherited
 * notify methods and unregisters the receiver. Failures before the enqueue go straight to listener
 * instead.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;

/***
 * 通过系统DownloadManager下载
 */
public class ApkDownloadTask extends PluginDownloadTask {

    /**
     * Fetched lazily by the first download call and reused afterwards; queryDownloadStatus relies
     * on it already being set.
     */
    public DownloadManager downloadManager;
    /**
     * Holds only the most recently enqueued id, so a second download on the same task replaces the
     * one the receiver checks.
     */
    public long downloadId;
    public String title = StringDecryptor.decrypt("");
    public String description = StringDecryptor.decrypt("");

    public DownloadCallback listener;

    public ApkDownloadTask(@NonNull Context context, PluginListBean itemBean, @NonNull String subfix) {
        super(context, itemBean, subfix);
    }

    @Override
    public String getFileName() {
        // Replaces one decrypted substring of the inherited name with another; if the substring
        // does not occur, the parent's name comes back unchanged.
        return super.getFileName().replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

    @Override
    public void download(String url, String filePath) {
        log(StringDecryptor.decrypt("") + url + StringDecryptor.decrypt("") + filePath);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The request stays off roaming data, shows no notification and is left out of the
        // downloads list, so its progress is seen only through this class.
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setTitle(title);
        request.setDescription(description);
        request.setVisibleInDownloadsUi(false);
        File targetFile = new File(filePath);
        log(StringDecryptor.decrypt("") + targetFile.getAbsolutePath());
        request.setDestinationUri(Uri.fromFile(targetFile));
        boolean startDownload = true;

        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(StringDecryptor.decrypt(""));
        }
        if (downloadManager != null) {
            try {
                // If enqueue throws, the exception message goes to listener and startDownload
                // stays false, so no receiver is registered.
                downloadId = downloadManager.enqueue(request);
            } catch (Exception e) {
                e.printStackTrace();
                startDownload = false;
                if (listener != null) {
                    listener.onFail(e.getMessage());
                }
            }
        } else {
            startDownload = false;
            if (listener != null) {
                listener.onFail(StringDecryptor.decrypt(""));
            }
        }

        if (startDownload) {
            context.registerReceiver(downloadReceiver, new IntentFilter(StringDecryptor.decrypt("")));
        }
    }

    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            queryDownloadStatus();
        }
    };

    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // With no row for the id, the cursor is closed and nothing is reported, and the receiver
        // stays registered.
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(StringDecryptor.decrypt(""));
            int status = cursor.getInt(columnIndex);
            // Each branch closes the cursor itself. Pending, running or paused statuses fall to
            // default and keep the receiver registered, so a later broadcast checks again.
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    cursor.close();
                    notifySuccess();
                    if (context != null && downloadReceiver != null) {
                        context.unregisterReceiver(downloadReceiver);
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    LogUtils.logw(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    cursor.close();
                    notifyFail(StringDecryptor.decrypt(""));
                    if (context != null && downloadReceiver != null) {
                        context.unregisterReceiver(downloadReceiver);
                    }
                    break;
                default:
                    cursor.close();
                    break;
            }
        } else {
            cursor.close();
        }
    }
}
