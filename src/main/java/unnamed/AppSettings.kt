/*
 * Persists app flags, counters, timestamps and strings in one MMKV store named by
 * shareDataFileName. Typed properties and get/set pairs map fixed key strings onto the generic
 * save*, read* and get* helpers at the bottom, which call encode and decode on that store. A few
 * accessors add logic: the lockscreen jump count resets when its last jump time is not today, and
 * the video count setters also stamp a shared time key. One guide flag is combined with the
 * first-theme-detail flag, and a gift-ad block is armed only once. MMKV must be initialized before
 * this object is first touched, because the store is opened during object initialization.
 */
package unnamed

import com.base.util.DateTimeUtils
import com.tencent.mmkv.MMKV

/**
 * Persists key-value data in [MMKV].
 */
object AppSettings {

    /**
     * Opened once when the object initializes; the !! turns a null from mmkvWithID into a
     * NullPointerException at that moment, so every later accessor can use the instance without
     * checks.
     */
    @JvmField
    val store: MMKV = MMKV.mmkvWithID(shareDataFileName)!!

    /**
     * Most accessors below spell their key as a string literal rather than using these constants,
     * so a key's constant and its accessor's literal must be changed together, and changing either
     * one orphans values already stored under the old string.
     */
    const val isFirstLaunchKey: String = "key_first_launch"

    const val storeDeniedPermissionKey: String = "key_store_denied_permission"

    const val isUseCallshowKey: String = "key_use_callshow"
    const val isShowPermissionRepairGuideKey: String = "key_is_show_permission_repair_guide"

    const val needNewUserRewardDialogKey: String = "key_need_new_user_reward_dialog"
    const val firstStartAppKey: String = "key_first_start_app"
    const val showPageScrollGuideKey: String = "key_show_page_scroll_guide"
    const val isFirstBrowseShortVideoKey: String = "key_is_first_browse_short_video"

    const val isFirstFlingKey: String = "key_is_first_fling"

    @JvmStatic
    var isFirstFling: Boolean get() = readBoolean("key_is_first_fling", true)
        set(value) { saveBoolean("key_is_first_fling", value) }

    const val todayVideoFlingCountKey: String = "key_today_video_fling_count"

    /**
     * Writes the count and then stamps key_today_video_last_time with the current time;
     * setTodayVideoAddCoinCount stamps the same key, so either write refreshes the time seen by
     * both counts.
     */
    @JvmStatic
    fun setTodayVideoFlingCount(value: Int) {
        saveInt("key_today_video_fling_count", value)
        setTodayVideoLastTimeMillis(System.currentTimeMillis())
    }

    const val hasClosePushKey: String = "key_has_close_push"

    var isHasClosePush: Boolean get() = readBoolean("key_has_close_push", false)
        set(value) { saveBoolean("key_has_close_push", value) }

    const val needUserGuideKey: String = "key_need_user_guide"

    var isNeedUserGuide: Boolean get() = readBoolean("key_need_user_guide", true)
        set(value) { saveBoolean("key_need_user_guide", value) }

    const val isHasCheckFirstSetKey: String = "key_has_check_first_set"

    const val hasRealJudgeKey: String = "key_has_real_judge"

    const val uploadGtTimeKey: String = "key_upload_gt_time"

    /**
     * Reads 0 when no upload time has been saved.
     */
    @JvmStatic
    var uploadGtTime: Long get() = getLong("key_upload_gt_time")
        set(value) { saveLong("key_upload_gt_time", value) }

    const val todayVideoLastTimeAltKey: String = "key_today_video_last_time"

    /**
     * todayVideoLastTimeAltKey and todayVideoLastTimeKey hold the same string, so this reads the
     * timestamp written by the count setters and by setTodayVideoLastTimeMillis.
     */
    @JvmStatic
    fun getTodayVideoLastTimeAlt(): Long = getLong("key_today_video_last_time")

    const val todayVideoLastTimeKey: String = "key_today_video_last_time"

    const val todayVideoAddCoinCountKey: String = "key_today_video_add_coin_count"

    /**
     * Being const, this is inlined into the store initializer above, so its later declaration
     * position does not affect initialization order.
     */
    const val shareDataFileName:String = "share_data"

    const val hasInitDangerSdkKey:String = "key_has_init_danger_sdk"

    /**
     * One of the few accessors that uses its key constant rather than repeating the literal.
     */
    @JvmStatic
    var isHasInitDangerSdk: Boolean get() = readBoolean(hasInitDangerSdkKey, false)
        set(value) { saveBoolean(hasInitDangerSdkKey, value) }

    /**
     * Never returns null despite the nullable type, because getString substitutes the empty
     * default for a missing key.
     */
    @JvmStatic
    fun getDeviceId():String? = getString("key_device_id")

    const val deviceIdKey:String = "key_device_id"

    const val channelIdKey:String = "key_channel_id"

    const val versionCodeKey:String = "key_version_code"

    /**
     * Reads 0 until a version code is saved.
     */
    @JvmStatic
    var versionCode: Int get() = getInt("key_version_code")
        set(value) { saveInt("key_version_code", value) }

    const val userIsLogoutKey:String = "key_user_is_logout"

    @JvmStatic
    var isUserLogout:Boolean get() = readBoolean("key_user_is_logout", false)
        set(value) { saveBoolean("key_user_is_logout", value) }

    @JvmStatic
    fun isFirstLaunch():Boolean = readBoolean("key_first_launch", true)

    @JvmStatic
    fun setFirstLaunch(isFirst:Boolean) {
        saveBoolean("key_first_launch", isFirst)
    }

    const val newUserDialogKey:String = "key_new_user_dialog"

    @JvmStatic
    var isNewUserDialog: Boolean get() = readBoolean("key_new_user_dialog", true)
        set(value) { saveBoolean("key_new_user_dialog", value) }

    const val getMoneyTokenKey:String = "key_get_money_token"

    /**
     * A token that was never saved reads as the empty default from getString.
     */
    @JvmStatic
    var moneyToken: String get() = getString("key_get_money_token")
        set(value) { saveString("key_get_money_token", value) }

    const val getGuideMoneyKey:String = "key_get_guide_money"

    /**
     * Uses the one-argument readBoolean, so an unset value reads false, unlike the neighbouring
     * first-time flags that default to true.
     */
    @JvmStatic
    var isGetGuideMoney:Boolean get() = readBoolean("key_get_guide_money")
        set(value) { saveBoolean("key_get_guide_money", value) }

    const val lockScreenAdKey:String = "key_lock_screen_ad"

    @JvmStatic
    var isLockScreenAd: Boolean get() = readBoolean("key_lock_screen_ad", true)
        set(value) { saveBoolean("key_lock_screen_ad", value) }

    @JvmStatic
    var isShowPermissionRepairGuide: Boolean get() = readBoolean("key_is_show_permission_repair_guide", false)
        set(value) { saveBoolean("key_is_show_permission_repair_guide", value) }

    const val showThemeSelectGuideKey:String = "key_show_theme_select_guide"

    @JvmStatic
    fun setShowThemeSelectGuide(show:Boolean) {
        saveBoolean("key_show_theme_select_guide", show)
    }

    const val lockscreenJumpCountKey:String = "key_lockscreen_jump_count"

    // The jump count only counts for the day of the last recorded jump; it restarts at zero otherwise.
    fun getLockscreenJumpCount():Int {
        val readTime = lastLockscreenJumpTime
        // Reading has a side effect: when the last recorded jump time is not today, the stored
        // count is overwritten with 0 before it is read, so the reset persists. Example: a count
        // of 5 with a jump time from yesterday returns 0 and stores 0.
        if(!DateTimeUtils.isToday(readTime)) setLockscreenJumpCount(0)
        return this.getInt("key_lockscreen_jump_count")
    }

    /**
     * Only writes the count; lastLockscreenJumpTime must be updated separately, otherwise the next
     * getLockscreenJumpCount may reset the new count.
     */
    fun setLockscreenJumpCount(lockscreenJumpCount:Int) {
        this.saveInt("key_lockscreen_jump_count", lockscreenJumpCount)
    }

    const val onrKeyFixCountKey:String = "key_onr_key_fix_count"

    @JvmStatic
    fun getOnrKeyFixCount():Int = readInt("key_onr_key_fix_count", 0)

    @JvmStatic
    fun incrementOnrKeyFixCount() {
        // Starts from the default 0, so the first call stores 1.
        saveInt("key_onr_key_fix_count", getOnrKeyFixCount() + 1)
    }

    const val lastLockscreenJumpTimeKey:String = "key_last_lockscreen_jump_time"

    const val firstCallCompleteKey:String = "key_first_call_complete"

    @JvmStatic
    var isFirstCallComplete:Boolean get() = readBoolean("key_first_call_complete", true)
        set(value) { saveBoolean("key_first_call_complete", value) }

    /**
     * This key and KEY_HIDE_ICON_CONFIG_TIMER are upper case, and stored data is found only under
     * exactly these strings.
     */
    const val hideIconConfigKey:String = "KEY_HIDE_ICON_CONFIG"

    var isHideIconConfig: Boolean get() = readBoolean("KEY_HIDE_ICON_CONFIG", false)
        set(value) { saveBoolean("KEY_HIDE_ICON_CONFIG", value) }

    const val showThemeContactGuideKey:String = "key_show_theme_contact_guide"

    const val hideIconConfigTimerKey:String = "KEY_HIDE_ICON_CONFIG_TIMER"

    const val closeRetainCountKey:String = "key_close_retain_count"

    const val originalChannelKey: String = "key_original_channel"

    const val showCleanDialogKey: String = "key_show_clean_dialog"

    const val firstDayUserTimeKey: String = "key_first_day_user_time"

    const val isActivateKey: String = "key_is_activate"

    /**
     * Set once device activation has answered.
     */
    @JvmStatic
    var isActivate: Boolean get() = readBoolean("key_is_activate", false)
        set(value) { saveBoolean("key_is_activate", value) }

    /**
     * Reads 0 until the first-day time is saved.
     */
    var firstDayUserTime: Long get() = getLong("key_first_day_user_time")
        set(value) { saveLong("key_first_day_user_time", value) }

    /**
     * Stored under the same unprefixed string as lastShowGdtInstallTimeKey below.
     */
    var lastShowGdtInstallTime: Long get() = getLong("lastShowGDTInstallTime")
        set(value) { saveLong("lastShowGDTInstallTime", value) }

    const val isFirstSetCallshowKey: String = "key_is_first_set_callshow"

    const val isFirstSetCallshowAdKey: String = "key_is_first_set_callshow_ad"

    var isFirstSetCallshowAd: Boolean get() = readBoolean("key_is_first_set_callshow_ad", true)
        set(value) { saveBoolean("key_is_first_set_callshow_ad", value) }

    const val themeFirstPageKey: String = "key_theme_first_page"

    /**
     * Starts at 1 when nothing has been saved, not 0.
     */
    @JvmStatic
    var themeFirstPage: Int get() = readInt("key_theme_first_page", 1)
        set(value) { saveInt("key_theme_first_page", value) }

    const val isFirstThemeDetailKey: String = "key_first_theme_detail"

    @JvmStatic
    var isFirstThemeDetail: Boolean get() = readBoolean("key_first_theme_detail", true)
        set(value) { saveBoolean("key_first_theme_detail", value) }

    const val showVideoScrollPageGuideKey: String = "key_show_video_scroll_page_guide"

    // Shown until it has been counted twice.
    @JvmStatic
    val isShowVideoScrollPageGuide: Boolean get() = getInt("key_show_video_scroll_page_guide") < 2

    /**
     * Example: from an empty store, the first call moves the count from 0 to 1 and the guide still
     * shows; the second call stores 2, and isShowVideoScrollPageGuide turns false.
     */
    @JvmStatic
    fun incrementVideoScrollPageGuideCount() {
        saveInt("key_show_video_scroll_page_guide", getInt("key_show_video_scroll_page_guide") + 1)
    }

    const val auditShowLockscreenKey: String = "key_audit_show_lockscreen"

    @JvmStatic
    val isAuditShowLockscreen: Boolean get() = false

    const val fixtoolOnekeyShowKey: String = "key_fixtool_onekey_show"

    @JvmStatic
    var isFixtoolOnekeyShow: Boolean get() = readBoolean("key_fixtool_onekey_show", true)
        set(value) { saveBoolean("key_fixtool_onekey_show", value) }

    const val fixtoolFaqGuideKey: String = "key_fixtool_faq_guide"

    const val isShowWallpaperRingGuideKey: String = "key_show_wallpaper_ring_guide"

    const val isFirstSetWallpaperKey: String = "key_is_first_set_wallpaper"

    const val isFirstSetRingKey: String = "key_is_first_set_ring"

    const val isFirstTemplateExposureKey: String = "key_is_first_template_exposure"

    const val isNeedTaskCenterGuideKey: String = "key_need_task_center_guide"

    const val isShowRingGuideKey: String = "key_show_ring_guide"

    const val isShowWallpaperGuideKey: String = "key_show_wallpaper_guide"

    const val isShowVideoWatchGuideKey: String = "key_show_video_watch_guide"

    const val isShowKsvideoWatchGuideKey: String = "key_show_ksvideo_watch_guide"

    const val strongPermissionDialogShowKey: String = "key_strong_permission_dialog_show"

    const val showLocalVideoGuideKey: String = "key_show_local_video_guide"

    const val lastShowGdtInstallTimeKey: String = "lastShowGDTInstallTime"

    /**
     * Not null in practice, since getString returns the empty default for a missing key.
     */
    @JvmStatic
    fun getOriginalChannel(): String? = getString("key_original_channel")

    @JvmStatic
    fun setOriginalChannel(channel: String) {
        saveString("key_original_channel", channel)
    }

    @JvmStatic
    var channelId: String get() = getString("key_channel_id")
        set(value) { saveString("key_channel_id", value) }

    // A negative value increments the stored count instead of replacing it.
    @JvmStatic
    var strongPermissionDialogShow: Int get() = readInt("key_strong_permission_dialog_show", 0)
        set(value) { saveInt("key_strong_permission_dialog_show", if (value < 0) strongPermissionDialogShow + 1 else value) }

    /**
     * The flag records whether the block has been armed; the time key holds the moment after which
     * the gift ad is allowed.
     */
    const val newUserNoShowGiftadKey: String = "key_new_user_no_show_giftad"
    const val newUserNoShowGiftadTimeKey: String = "key_new_user_no_show_giftad_time"

    @JvmStatic
    fun isNewUserGiftAdAllowed(): Boolean {
        // Before initNewUserNoShowGiftAdTime runs, the stored deadline reads 0, so any current
        // time passes and the ad is allowed.
        return System.currentTimeMillis() > getLong("key_new_user_no_show_giftad_time")
    }

    // On first call only: blocks the gift ad for three hours from now.
    @JvmStatic
    fun initNewUserNoShowGiftAdTime() {
        // The flag defaults to true, so the first call clears it and later calls do nothing.
        // Example: called at time T, the deadline becomes T + 10800000 ms, and
        // isNewUserGiftAdAllowed stays false until the clock passes it.
        if (readBoolean("key_new_user_no_show_giftad", true)) {
            saveBoolean("key_new_user_no_show_giftad", false)
            saveLong("key_new_user_no_show_giftad_time", System.currentTimeMillis() + 10800000)
        }
    }

    const val clickLikeNumKey: String = "key_click_like_num"
    @JvmStatic
    val clickLikeNum: Int get() = readInt("key_click_like_num", 0)
    /**
     * Reads the current value through clickLikeNum, so an unset count becomes 1.
     */
    @JvmStatic
    fun incrementClickLikeNum() { saveInt("key_click_like_num", clickLikeNum + 1) }

    @JvmStatic
    var isFirstSetRing: Boolean get() = readBoolean("key_is_first_set_ring", true)
        set(value) { saveBoolean("key_is_first_set_ring", value) }

    /**
     * getLockscreenJumpCount checks this time against today to decide whether to reset the jump
     * count.
     */
    var lastLockscreenJumpTime: Long get() = this.getLong("key_last_lockscreen_jump_time")
        set(value) { saveLong("key_last_lockscreen_jump_time", value) }

    /**
     * Like setTodayVideoFlingCount, this also stamps key_today_video_last_time with the current
     * time.
     */
    @JvmStatic
    fun setTodayVideoAddCoinCount(value: Int) {
        saveInt("key_today_video_add_coin_count", value)
        setTodayVideoLastTimeMillis(System.currentTimeMillis())
    }

    /**
     * Shares key_today_video_last_time with getTodayVideoLastTimeAlt and
     * setTodayVideoLastTimeMillis, so all three read and write one value.
     */
    @JvmStatic
    var todayVideoLastTimeCount: Long get() = getLong("key_today_video_last_time")
        set(value) { saveLong("key_today_video_last_time", value) }

    const val todayCallshowAddCoinCountKey: String = "key_today_callshow_add_coin_count"

    const val todayCallshowAddCoinAmountKey: String = "key_today_callshow_add_coin_amount"

    @JvmStatic
    var isShowRingGuide: Boolean get() = readBoolean("key_show_ring_guide", true)
        set(value) { saveBoolean("key_show_ring_guide", value) }

    @JvmStatic
    var isShowWallpaperGuide: Boolean get() = readBoolean("key_show_wallpaper_guide", true)
        set(value) { saveBoolean("key_show_wallpaper_guide", value) }

    @JvmStatic
    var isShowVideoWatchGuide: Boolean get() = readBoolean("key_show_video_watch_guide", true)
        set(value) { saveBoolean("key_show_video_watch_guide", value) }

    @JvmStatic
    var isShowKsvideoWatchGuide: Boolean get() = readBoolean("key_show_ksvideo_watch_guide", true)
        set(value) { saveBoolean("key_show_ksvideo_watch_guide", value) }

    @JvmStatic
    var isShowLocalVideoGuide: Boolean get() = readBoolean("key_show_local_video_guide", true)
        set(value) { saveBoolean("key_show_local_video_guide", value) }

    // Not shown while the first theme detail is still pending.
    @JvmStatic
    var isShowPageScrollGuide: Boolean get() = readBoolean("key_show_page_scroll_guide", true) && !isFirstThemeDetail
        set(value) { saveBoolean("key_show_page_scroll_guide", value) }

    @JvmStatic
    var isFirstSetWallpaper: Boolean get() = readBoolean("key_is_first_set_wallpaper", true)
        set(value) { saveBoolean("key_is_first_set_wallpaper", value) }

    @JvmStatic
    var isShowWallpaperRingGuide: Boolean get() = readBoolean("key_show_wallpaper_ring_guide", false)
        set(value) { saveBoolean("key_show_wallpaper_ring_guide", value) }

    @JvmStatic
    var isFirstSetCallshow: Boolean get() = readBoolean("key_is_first_set_callshow", true)
        set(value) { saveBoolean("key_is_first_set_callshow", value) }

    @JvmStatic
    var isFirstTemplateExposure: Boolean get() = readBoolean("key_is_first_template_exposure", true)
        set(value) { saveBoolean("key_is_first_template_exposure", value) }

    /**
     * Defaults to false, so this guide stays off until something sets it.
     */
    @JvmStatic
    var isNeedTaskCenterGuide: Boolean get() = readBoolean("key_need_task_center_guide", false)
        set(value) { saveBoolean("key_need_task_center_guide", value) }

    @JvmStatic
    var isFirstBrowseShortVideo: Boolean get() = readBoolean("key_is_first_browse_short_video", true)
        set(value) { saveBoolean("key_is_first_browse_short_video", value) }

    @JvmStatic
    var isNeedNewUserRewardDialog: Boolean get() = readBoolean("key_need_new_user_reward_dialog", true)
        set(value) { saveBoolean("key_need_new_user_reward_dialog", value) }

    const val setRingDeniedPermissionKey: String = "key_set_ring_denied_permission"

    const val mineFixGuideKey: String = "key_mine_fix_guide"

    const val releaseEnvironmentKey: String = "key_release_environment"

    const val todayVideoAddCoinAmountKey: String = "key_today_video_add_coin_amount"

    const val todayVideoBrowseTimeKey: String = "key_today_video_browse_time"

    fun isFirstStartApp():Boolean {
        return readBoolean("key_first_start_app", true)
    }

    fun setFirstStartApp(isFirst:Boolean) {
        saveBoolean("key_first_start_app", isFirst)
    }

    /**
     * Reads 0 when no count has been saved.
     */
    @JvmStatic
    fun getCloseRetainCount():Int {
        return readInt("key_close_retain_count", 0)
    }

    @JvmStatic
    fun setCloseRetainCount(count:Int) {
        this.saveInt("key_close_retain_count", count)
    }

    fun isHasCheckFirstSet():Boolean {
        return this.readBoolean("key_has_check_first_set", false)
    }

    fun setHasCheckFirstSet(checkUserSetSoft:Boolean) {
        this.saveBoolean("key_has_check_first_set", checkUserSetSoft)
    }

    /**
     * An unset value reads false.
     */
    @JvmStatic
    fun isReleaseEnvironment():Boolean {
        return readBoolean("key_release_environment")
    }

    @JvmStatic
    fun setReleaseEnvironment(isReleaseEnv:Boolean) {
        this.saveBoolean("key_release_environment", isReleaseEnv)
    }

    @JvmStatic
    fun setDeviceId(deviceID:String) {
        this.saveString("key_device_id", deviceID)
    }

    @JvmStatic
    fun isShowThemeContactGuide():Boolean {
        return readBoolean("key_show_theme_contact_guide", true)
    }

    @JvmStatic
    fun setShowThemeContactGuide(show:Boolean) {
        this.saveBoolean("key_show_theme_contact_guide", show)
    }

    @JvmStatic
    fun isUseCallshow():Boolean {
        return readBoolean("key_use_callshow", true)
    }

    fun setUseCallshow(use:Boolean) {
        this.saveBoolean("key_use_callshow", use)
    }

    fun isFixtoolFaqGuide():Boolean {
        return readBoolean("key_fixtool_faq_guide", true)
    }

    @JvmStatic
    fun setFixtoolFaqGuide(show:Boolean) {
        this.saveBoolean("key_fixtool_faq_guide", show)
    }

    /**
     * Writes the shared timestamp directly; the two video count setters call this with
     * System.currentTimeMillis().
     */
    @JvmStatic
    fun setTodayVideoLastTimeMillis(time:Long) {
        this.saveLong("key_today_video_last_time", time)
    }

    fun getHideIconConfigTimer():Long {
        return this.getLong("KEY_HIDE_ICON_CONFIG_TIMER")
    }

    fun setHideIconConfigTimer(time:Long) {
        this.saveLong("KEY_HIDE_ICON_CONFIG_TIMER", time)
    }

    @JvmStatic
    fun getMineFixGuide():Long {
        return this.getLong("key_mine_fix_guide")
    }

    @JvmStatic
    fun setMineFixGuide(time:Long) {
        this.saveLong("key_mine_fix_guide", time)
    }

    fun getStoreDeniedPermission():Long {
        return this.getLong("key_store_denied_permission")
    }

    fun setStoreDeniedPermission(time:Long) {
        this.saveLong("key_store_denied_permission", time)
    }

    /**
     * Removes every key in the store, including device id, channel and the first-launch flags, so
     * all first-time defaults apply again afterwards.
     */
    @JvmStatic
    fun clearAll() {
        store.clearAll()
    }

    /**
     * Each save helper returns the Boolean result of MMKV encode, which reports whether the write
     * succeeded; the accessors above discard it.
     */
    @JvmStatic
    fun saveLong(key:String, value:Long):Boolean {
        return store.encode(key, value)
    }

    @JvmStatic
    fun saveInt(key:String, value:Int):Boolean {
        return store.encode(key, value)
    }

    @JvmStatic
    fun saveBoolean(key:String, value:Boolean):Boolean {
        return store.encode(key, value)
    }

    @JvmStatic
    fun saveString(key:String, value:String):Boolean {
        return store.encode(key, value)
    }

    /**
     * The default is passed to MMKV decode and returned when the key is absent.
     */
    @JvmStatic
    fun readInt(key:String, defaultValue:Int):Int {
        return store.decodeInt(key, defaultValue)
    }
    @JvmStatic
    fun readBoolean(key:String, defaultValue:Boolean):Boolean {
        return store.decodeBool(key, defaultValue)
    }
    /**
     * Shorthand that treats a missing key as false.
     */
    @JvmStatic
    fun readBoolean(key:String):Boolean {
        return store.decodeBool(key, false)
    }

    @JvmStatic
    fun removeKey(key:String) {
        store.removeValueForKey(key)
    }

    /**
     * getInt and getLong treat a missing key as 0.
     */
    @JvmStatic
    fun getInt(key:String):Int {
        return store.decodeInt(key, 0)
    }

    @JvmStatic
    fun getLong(key:String):Long {
        return store.decodeLong(key, 0L)
    }

    /**
     * MMKV decodeString returns the given default when the key is absent, so the result is the
     * empty string rather than null; the !! fails only if decode returns null anyway.
     */
    @JvmStatic
    fun getString(key:String):String {
        return store.decodeString(key, "")!!
    }

}
