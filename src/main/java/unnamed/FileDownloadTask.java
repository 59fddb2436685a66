/*
 * Declares the contract of a single download. The setters configure url, path, headers, timeouts,
 * retries, progress pacing and callbacks, and each returns a FileDownloadTask so that calls can be
 * chained. The getters and is-checks report the configuration, progress in bytes, status and
 * errors. start and pause drive the download, and CompletionCallback hands the task back to its
 * caller. TaskInternal is a narrower view that can be matched by download id or by listener, and
 * it exposes its owner task, lifecycle hooks and a status snapshot.
 */
package unnamed;

public interface FileDownloadTask {
    int DEFAULT_SPEED_LIMIT = 10;

    String SPEED_LIMIT_TAG = "SpeedLimit";

    boolean isWifiRequired();

    String getDirectory();

    String getFileName();

    boolean isLargeFile();

    String getSavedName();

    boolean isResumable();

    boolean isAsync();

    int getPriority();

    boolean cancel();

    boolean isDirty();

    byte getStatus();

    int getId();

    interface CompletionCallback {
        void onTaskCompleted(FileDownloadTask task);
    }

    interface CodeProvider {
        int getCode();
    }

    interface TaskCallback {
        void onTaskStart();

        void onTaskRetry();

        void onTaskFinish();
    }


    int getStartTime();

    int getConnectTimeout();

    int getReadTimeout();

    DownloadInterceptor getListener();

    Object getTag();

    String getPath();

    int getBufferSize();

    int getProgressInterval();

    int getDownloadId();

    int getRetryCount();

    int getRetryTimes();

    int getMinProgressStep();

    String getUrl();


    boolean isFinished();

    boolean isChunked();

    boolean isPaused();

    boolean isRunning();

    boolean isCompleted();

    boolean pause();

    boolean isEnqueued();

    boolean isInProgress();

    int getCurrentIndex();

    long getTotalBytes();

    /**
     * Paired with getTotalBytes for progress; both are long, so sizes past Integer.MAX_VALUE bytes
     * fit. For example, 512 of 1024 bytes gives half.
     */
    long getSoFarBytes();

    Throwable getError();

    Throwable getLastError();

    Object getExtra(int key);

    FileDownloadTask getRootTask();

    int start();

    CodeProvider getIdentifier();

    interface TaskInternal {

        boolean matchesId(int downloadId);


        boolean matchesListener(DownloadInterceptor listener);

        void onPrepared();

        /**
         * Links the internal view back to the public task it belongs to.
         */
        FileDownloadTask getOwnerTask();

        boolean isAttached();

        void onResumed();

        void onDetached();

        boolean isLocked();

        boolean isRecyclable();

        void onRecycle();

        void onReleased();

        DownloadStatus.Snapshot getStateSnapshot();

        Object getAttachment();

        void setStatusCode(int status);

        int getSerialNumber();
    }

    FileDownloadTask addHeader(String key, String value);

    FileDownloadTask setProgressInterval(int interval);

    FileDownloadTask setForceDownload(boolean force);

    FileDownloadTask putExtra(int key, Object value);

    FileDownloadTask setMinProgressStep(int step);

    FileDownloadTask setListener(DownloadInterceptor listener);

    FileDownloadTask setTag(Object tag);

    FileDownloadTask setCompletionCallback(CompletionCallback callback);

    /**
     * Takes the same CompletionCallback type as setCompletionCallback, so one implementation can
     * serve both success and failure.
     */
    FileDownloadTask setFailureCallback(CompletionCallback callback);

    FileDownloadTask setUrl(String url);

    FileDownloadTask setPath(String path);

    FileDownloadTask setName(String name);

    FileDownloadTask setPath(String path, boolean isPath);

    FileDownloadTask setRetryTimes(int times);

    FileDownloadTask setTimeout(int timeout);

    FileDownloadTask setAutoRename(boolean autoRename);

    FileDownloadTask setWifiRequired(boolean required);


    boolean addCompletionCallback(CompletionCallback callback);
}
