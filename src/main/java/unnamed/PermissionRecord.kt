package unnamed

/**
 * Remembers the permission prompts already shown, each under its own key (e.g.
 * IntentKeys.splashPermissionKey), so a prompt is shown once.
 */
object PermissionRecord {

    @JvmStatic
    fun shouldRequest(key: String): Boolean = !AppSettings.readBoolean(key)

    @JvmStatic
    fun markRequested(key: String) {
        AppSettings.saveBoolean(key, true)
    }
}
