package unnamed

import com.obraren.callshow.App
import java.io.File

/**
 * Settings the app hands the ad SDK.
 */
object AdSdkConfig {

    /** Folder of the ad SDK's data, in the app's files. */
    @JvmStatic
    fun getDataPath(): String = File(App.instance.filesDir, "sceneadsdk").absolutePath
}
