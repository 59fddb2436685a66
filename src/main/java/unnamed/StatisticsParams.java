package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.obraren.content.ContentLog;
import com.obraren.content.model.ContentConfig;
import com.obraren.content.model.SceneConfig;
import com.obraren.content.network.stat.ContentStatistics;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.sensorsdata.StatisticsDataAUtils;

import java.util.UUID;

public final class StatisticsParams {

    public StatisticsParams() {
        throw new RuntimeException(
            StatisticsParams.class.getSimpleName() + " should not be instantiated");
    }

    /**
     * 设置公共埋点信息
     */
    public static void putDeviceInfo(ContentStatistics.ContentStatisticsRequest request) {
        Context context = SceneAdSdk.getApplication();
        // app信息
        request.put("", SceneAdSdk.getPrdid());
        // 位置信息
        ISdkConfigService configService = ServiceLocator.getService(ISdkConfigService.class);
        request.put("user_location", configService.getCity());

        final Integer sdkVersionInfo = 212;
        // sdk版本信息
        request.put("sdk_version", sdkVersionInfo);
        request.put("sdk_version_name", "2.1.2.3");

        // 操作系统信息
        request.put("", "Android");
        String version = Build.VERSION.RELEASE;
        request.put("xm_os_version",
            TextUtils.isEmpty(version) ? "UNKNOWN" : version.trim());
        // 机型信息
        String model = Build.MODEL;
        request.put("xm_model", TextUtils.isEmpty(model) ? "UNKNOWN" : model.trim());

        // 联网状态
        request.put("xm_network_type", NetworkTypeHelper.getNetworkName(context));

        // lib Info
        request.put("xm_lib", "Android");
        request.put("xm_lib_version", sdkVersionInfo);
        request.put("xm_lib_version_name", "2.1.2.3");
        request.put("$is_first_day", Boolean.TRUE);
        // 制造商
        String manufacturer = StatisticsDataAUtils.a();
        request.put("xm_manufacturer", manufacturer);

        // 应用版本信息
        try {
            PackageInfo packageInfo = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0);
            request.put("app_version", packageInfo.versionCode);
            request.put("app_version_name", packageInfo.versionName);
        } catch (Exception e) {
            ContentLog.developE(e);
        }

        // 屏幕信息
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point screenSize = new Point();
                display.getRealSize(screenSize);
                screenWidth = screenSize.x;
                screenHeight = screenSize.y;
            }
            request.put("xm_screen_width",
                StatisticsDataAUtils.b(rotation, screenWidth, screenHeight));
            request.put("xm_screen_height",
                StatisticsDataAUtils.a(rotation, screenWidth, screenHeight));
        } catch (Exception ignored) {
            request.put("xm_screen_width", screenWidth);
            request.put("xm_screen_height", screenHeight);
        }

        // 上报ANDROID_ID
        String deviceAndroidId = Machine.getDeviceAndroidId(context);
        if (!TextUtils.isEmpty(deviceAndroidId)) {
            request.put("device_id", deviceAndroidId);
        }
    }

    /**
     * 设置资讯类统计参数
     */
    public static void putContentParams(ContentStatistics.ContentStatisticsRequest request, ContentConfig params) {
        // 资讯类信息
        request.put("info_position_id", params.contentPosId)
            .put("info_position_name", params.contentPosName)
            .put("info_type", params.type)
            .put("", params.stgId)
            .put("source_id", params.platform)
            .put("place_id", params.sourceId)
            .put("channel_id", String.valueOf(params.getChannelId()))
            .put("adpos_id", params.adPosId)
            .put("session_id", params.getSessionId());
    }

    /**
     * 设置场景类统计参数
     */
    public static void putSceneParams(ContentStatistics.ContentStatisticsRequest request, SceneConfig params) {
        request.put("scene_id", params.getId())
            .put("scene_db_id", params.getSceneId())
            .put("source_id", params.getPlaceId())
            .put("adpos_id", params.getAdId())
            .put("adpos_insert_id", params.getAdInsertId());
    }

    /**
     * 由ANDROID_ID、随机UUID和时间生成唯一Id
     */
    public static String generateUniqueId() {
        String androidId = Machine.getDeviceAndroidId(SceneAdSdk.getApplication());
        return SourceTypeMapper
            .hash(androidId + UUID.randomUUID() + System.currentTimeMillis() + SystemClock
                .elapsedRealtimeNanos());
    }
}
