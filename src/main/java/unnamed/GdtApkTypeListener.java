package unnamed;

import com.obraren.sceneadsdk.gdtcore.apk.GdtApkType;

/**
 * 判断触发的类型
 */
public interface GdtApkTypeListener {

    /**
     * 开始
     */
    void onApkTypeStart(GdtApkType.Type type);

    /**
     * 被触发
     * @param type  安装类型
     */
    void onApkTypeEnd(GdtApkType.Type type);
}
