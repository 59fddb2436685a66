package unnamed;

import android.content.Context;
import android.content.Intent;

import com.obraren.sceneadsdk.utils.ForceStartActivityUtils;

public class BackstageStarter {

    /**
     * 后台启动Activity
     *
     * @param context 上下文
     * @param intent 需要启动的intent对象
     */
    public static void startInBackground(Context context, Intent intent) {
        ForceStartActivityUtils.backstageStart(context, intent);
    }

    /**
     * 亮屏时后台启动Activity
     *
     * @param context 上下文
     * @param intent 需要启动的intent对象
     */
    public static void startInBackgroundOnScreenOn(Context context, Intent intent) {
        ForceStartActivityUtils.backstageStartByScreenOn(context, intent);
    }
    /**
     * 延时后台启动Activity
     * @param context 上下文
     * @param intent 需要启动的intent对象
     */
    public static void startInBackgroundDelayed(Context context, Intent intent) {
        ForceStartActivityUtils.backstageStartDelayed(context, intent);
    }
}
