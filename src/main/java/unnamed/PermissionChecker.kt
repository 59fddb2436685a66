package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * The storage permission the ringtone download needs:
 * the audio media permission from Android 13, the external storage one before.
 */
object PermissionChecker {

    @JvmStatic
    fun storagePermissions(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(Manifest.permission.READ_MEDIA_AUDIO)
        else listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @JvmStatic
    fun hasStoragePermission(activity: Activity): Boolean =
        storagePermissions().all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
}
