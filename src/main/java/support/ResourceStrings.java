package support;

import com.obraren.callshow.App;
import com.obraren.callshow.R;

import unnamed.AppConfig;

/** What a long press on the settings title shows: the app's version and channel. */
public class ResourceStrings {

    public static String getText() {
        App app = App.getInstance();
        String channel = AppConfig.isNatureChannel() ? "自然渠道" : AppConfig.getXdApiChannel();
        return app.getString(R.string.app_name) + " " + AppVersionHelper.getVersionName(app) + "，渠道：" + channel;
    }
}
