/*
 * Listens to app download events for an ad and, on the first progress callback of a download,
 * hands the ad's placement, resource id, source, type and file path to the install reminder
 * manager for scanning. A started flag makes that work run once per attempt; failure or finish
 * clears it so a later download triggers it again.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.installReminder.InstallReminderManager;
import com.obraren.sceneadsdk.adcore.installReminder.data.InstallAppData;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 应用下载监听
 */
public class AppInstallListener implements TTAppDownloadListener {

    /**
     * Public and mutable, so outside code can also read or reset it.
     */
    public boolean mDownloadStarted = false;
    /**
     * This stays null when the constructor got a null loader, and the scan in onDownloadActive is
     * then skipped.
     */
    public InstallAppData mInstallAppData;

    public AppInstallListener(AdLoader adLoader) {
        if (adLoader != null) {
            mInstallAppData = new InstallAppData();
            mInstallAppData.setAdPlacement(adLoader.getSceneAdId());
            mInstallAppData.setAdResourceId(adLoader.getPositionId());
            if (adLoader.getSource() != null) {
                // The ad source is left unset when the loader has no source.
                mInstallAppData.setAdSource(adLoader.getSource().getSourceType());
            }
            mInstallAppData.setAdType(String.valueOf(adLoader.getAdType()));
        }
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!mDownloadStarted) {
            mDownloadStarted = true;
            handleDownload(fileName, appName);
            if (mInstallAppData != null) {
                // The file path is only known once a download is active, so it is filled in here
                // just before the scan.
                mInstallAppData.setFilePath(fileName);
                InstallReminderManager.getInstance().scan(mInstallAppData);
            }
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        mDownloadStarted = false;
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        handleDownload(fileName, appName);
        // Clearing the flag lets the next download from this listener trigger the scan again.
        mDownloadStarted = false;
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        LogUtils.loge(StringDecoder.decode(""), fileName + StringDecoder.decode("") + appName);
    }

    private void handleDownload(String fileName, String appName) {
    }
}
