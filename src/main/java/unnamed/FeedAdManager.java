/*
 * Lazily creates one FeedAdLoader for the configured feed ad id and routes load, show and release
 * to it, gated by the remote switch game_end_feed_ad_switch, which defaults to on. An empty ad id
 * stops both load and show.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

public class FeedAdManager {


    public FeedAdLoader feedAd;

    public static FeedAdManager instance;

    public static FeedAdManager getInstance() {
        if (instance == null) {
            synchronized (FeedAdManager.class) {
                if (instance == null) {
                    instance = new FeedAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * 显示广告
     */
    public boolean showFeedAd(ViewGroup container, String adType, String eventName) {
        boolean isFeedAdSwitch = (boolean) RemoteConfig2.getValue("", "game_end_feed_ad_switch", true);
        if (!isFeedAdSwitch) {
            Log.i("gamesdk_ttFeedAdM","showAd switch is off");
            return false;
        }
        // On the first show the loader is created and showAd is called directly, and true is
        // returned without any result from the loader; later calls return whatever tryShowAd
        // reports.
        if (feedAd == null) {
            String feedId = AdConfig.getFeedAdId();
            if (TextUtils.isEmpty(feedId)) {
                return false;
            }
            feedAd = new FeedAdLoader(feedId);
            feedAd.showAd(container, adType, eventName);
            return true;
        }
        return feedAd != null && feedAd.tryShowAd(container, adType, eventName);
    }

    /**
     * 加载广告
     */
    public void loadFeedAd() {
        boolean isFeedAdSwitch = (boolean) RemoteConfig2.getValue("", "game_end_feed_ad_switch", true);
        if (!isFeedAdSwitch) {
            Log.i("gamesdk_ttFeedAdM","loadAd switch is off");
            return;
        }
        String feedId = AdConfig.getFeedAdId();
        if (TextUtils.isEmpty(feedId)) {
            return;
        }
        if (feedAd == null) {
            feedAd = new FeedAdLoader(feedId);
        }
        feedAd.loadAd();
    }

    /**
     * The loader is released but the reference is kept, so later load or show calls reuse the same
     * object.
     */
    public void release() {
        if (feedAd != null) {
            feedAd.release();
        }
    }
}
