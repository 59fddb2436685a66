package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Build

object AppWidgetHelper {

    /**
     * Asks the launcher to pin the app's home-screen widget (the first widget of this package, if
     * the app declares one and the launcher can pin) and marks the theme pages' widget guide done.
     */
    @JvmStatic
    fun addAppWidget(context: Context, from: String) {
        AppSettings.saveBoolean("key_ThemeDetailsGuidelines", true)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = AppWidgetManager.getInstance(context) ?: return
        val provider = manager.installedProviders.firstOrNull { it.provider.packageName == context.packageName }
        if (provider != null && manager.isRequestPinAppWidgetSupported) {
            manager.requestPinAppWidget(provider.provider, null, null)
        }
    }
}
