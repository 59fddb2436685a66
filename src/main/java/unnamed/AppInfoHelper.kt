package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** AppNameHelper.nameOf is the same helper. */
object AppInfoHelper {

    /** The label of an installed app, "" when the package is not installed. */
    @JvmStatic
    fun getAppName(context: Context, packageName: String): String = try {
        val pm = context.packageManager
        pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}
