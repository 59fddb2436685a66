package adconfig;

import com.obraren.callshow.bean.BannerData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's ad configuration: the banners of each screen, by screen key. This build receives no ad
 * configuration, so no screen has a banner list.
 */
public class AdConfigManager {

    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private final Map<String, List<BannerData.BannerInfo>> bannerConfig = new HashMap<>();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public Map<String, List<BannerData.BannerInfo>> getBannerConfig() {
        return bannerConfig;
    }
}
