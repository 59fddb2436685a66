package unnamed;

public interface DownloadTask3 {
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
        void onTaskCompleted(DownloadTask3 task);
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

    long getSoFarBytes();

    Throwable getError();

    Throwable getLastError();

    Object getExtra(int key);

    DownloadTask3 getRootTask();

    int start();

    CodeProvider getIdentifier();

    interface TaskInternal {

        boolean matchesId(int downloadId);


        boolean matchesListener(DownloadInterceptor listener);

        void onPrepared();

        DownloadTask3 getOwnerTask();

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

    DownloadTask3 addHeader(String key, String value);

    DownloadTask3 setProgressInterval(int interval);

    DownloadTask3 setForceDownload(boolean force);

    DownloadTask3 putExtra(int key, Object value);

    DownloadTask3 setMinProgressStep(int step);

    DownloadTask3 setListener(DownloadInterceptor listener);

    DownloadTask3 setTag(Object tag);

    DownloadTask3 setCompletionCallback(CompletionCallback callback);

    DownloadTask3 setFailureCallback(CompletionCallback callback);

    DownloadTask3 setUrl(String url);

    DownloadTask3 setPath(String path);

    DownloadTask3 setName(String name);

    DownloadTask3 setPath(String path, boolean isPath);

    DownloadTask3 setRetryTimes(int times);

    DownloadTask3 setTimeout(int timeout);

    DownloadTask3 setAutoRename(boolean autoRename);

    DownloadTask3 setWifiRequired(boolean required);


    boolean addCompletionCallback(CompletionCallback callback);
}
