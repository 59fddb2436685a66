package unnamed

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.provider.Settings

/**
 * The special permissions the call show needs, which the person grants in the system settings:
 * changing system settings (to set the ringtone) and drawing over other apps (the call screen's
 * float window).
 */
object AppOpsChecker {

    @JvmStatic
    fun canWriteSettings(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context)

    @JvmStatic
    fun canDrawOverlays(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    @JvmStatic
    fun hasAllPermissions(context: Context?): Boolean =
        context != null && canWriteSettings(context) && canDrawOverlays(context)

    @JvmStatic
    fun isGranted(context: Context?): Boolean = hasAllPermissions(context)

    /**
     * The app-op mode (AppOpsManager.MODE_*) of [op] for this app, or [defaultMode] when it cannot
     * be read (the op is not known to this system).
     */
    @JvmStatic
    fun checkOp(context: Context, op: Int, defaultMode: Int): Int = try {
        val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        AppOpsManager::class.java
            .getMethod("checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java)
            .invoke(manager, op, Process.myUid(), context.packageName) as Int
    } catch (e: Exception) {
        defaultMode
    }
}
