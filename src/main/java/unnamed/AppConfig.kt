package unnamed

/**
 * Launch state kept in AppSettings' store: the privacy consent and the channel that device
 * activation attributed the device to.
 */
object AppConfig {

    /** Saved once the user agrees, so later launches skip the consent dialog. */
    @JvmStatic
    var isAgreePrivacy: Boolean
        get() = AppSettings.readBoolean("key_agree_privacy")
        set(value) { AppSettings.saveBoolean("key_agree_privacy", value) }

    /** Natural-channel (not distributed) user; true until activation says otherwise. */
    @JvmStatic
    var isNatureChannel: Boolean
        get() = AppSettings.readBoolean("key_is_nature_channel", true)
        set(value) { AppSettings.saveBoolean("key_is_nature_channel", value) }

    /** The channel activation last returned; empty until it returns one. */
    @JvmStatic
    var xdApiChannel: String
        get() = AppSettings.getString("key_xd_api_channel")
        set(value) { AppSettings.saveString("key_xd_api_channel", value) }

    /** The trial version (the call-show pages without the reward features): theme lists use their trial item. */
    @JvmStatic
    var isTrial: Boolean = true

    /** The new version's collect and download lists: a download cannot be deleted there. */
    @JvmStatic
    var IS_NEW: Boolean = true

    /** Hides every purse (reward) feature: the theme pages show their trial buttons instead. */
    @JvmStatic
    var fullHidePurse: Boolean = true
}
