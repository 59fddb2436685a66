/*
 * Collects shared constants: string keys for stored values, display labels, launch-source tags,
 * user-type values and a few ints. It has no behavior of its own. Every field is a static final
 * String or int set from a literal, so it is a compile-time constant that Java copies into each
 * class that reads it. Callers must therefore be recompiled after a value changes. Nothing here
 * checks that two keys hold different strings.
 */
package unnamed;

public class PrefKeys {

    /**
     * Ring-related keys. The stored name is the quoted value, not the field name, so renaming a
     * field is harmless but editing a value changes the key itself.
     */
    public static final String ringSetAdSwitchKey = "ringSetAdSwitch";
    public static final String ringSearchAdSwitchKey = "ringSearchAdSwitch";
    public static final String chooseRingResultKey = "chooseRingResult";
    public static final String ringTitleKey = "ringTitle";
    public static final String ringClassifyIdKey = "ringClassifyId";
    public static final String setRingCrbtIdKey = "setRingCrbtId";
    public static final String currentRingNameKey = "currentRingName";
    /**
     * This key and the next share the EarnCashTipsView prefix and differ only in their suffix, so
     * both must stay spelled exactly as written to stay distinct.
     */
    public static final String earnCashTipsRookieKey = "EarnCashTipsViewRookieToRookie";// 赚钱提示新手
    public static final String earnCashTipsReturnKey = "EarnCashTipsViewToReturn";
    /**
     * These two return-reward keys belong together: one names a flag, the other a timestamp.
     */
    public static final String userReturnRewardHateKey = "UserReturnRewardHate";
    public static final String userReturnTimeStampKey = "UserReturnTimeStamp";
    public static final String isFirstLoadKey = "isFirstLoad";// 是否第一次访问

    /**
     * The task counter keys (ring, call show, wallpaper) use capitalised values, while the flags
     * between them start in lower case; the exact case is part of each key.
     */
    public static final String taskRingSetNumKey = "TaskRingSetNum";// 设置铃声-次数
    public static final String isFirstSetShowKey = "isFirstSetShow";
    public static final String taskCallShowSetNumKey = "TaskCallShowSetNum";// 设置来电秀-次数
    public static final String isStoreCheckHideKey = "isStoreCheckHide";// 是否审核中
    public static final String taskWallPaperSetNumKey = "TaskWallPaperSetNum";// 设置壁纸-次数
    public static final String tabIconDataKey = "tabIconData";// tab图标


    public static final String dialogOldUserRecommendSortIdKey = "DialogOldUserCallShowRecommendSortId";
    public static final String isFirstInSceneSdkFragmentKey = "isFirstInSceneSdkFragment";//是否是第一次进入Scene的fragment
    public static final String dialogOldUserRecommendTimeKey = "DialogOldUserCallShowRecommendTime";//老用户推荐时间
    public static final String isFirstBackThemeDetailKey = "isFirstBackThemeDetail";//是否是第一次返回主题详情
    public static final String dialogOldUserRecommendUserTypeKey = "dialogOldUserCallShowRecommendUserType";//老用户推荐的用户类型
    public static final String firstOpenAppTimeKey = "firstOpenAppTime";//首次打开应用的时间
    public static final String dialogOldUserRecommendNoNeedGuideKey = "dialogOldUserCallShowRecommendNoNeedGuide";
    public static final String dialogOldUserRecommendClassifyIdKey = "dialogOldUserCallShowRecommendClassifyId";
    /**
     * The imei and oaid keys are plain lower-case words with no prefix, so any other key spelled
     * the same would collide with them.
     */
    public static final String imeiKey = "imei";
    public static final String oaidKey = "oaid";

    /**
     * Widget-related keys mix snake_case values such as this one with camelCase values, and the
     * ring-search keys above follow the same pattern. Each value must be copied verbatim rather
     * than normalised to one style.
     */
    public static final String keyShowWidgetTipInIdiomFrg = "key_show_widget_tip_in_idiom_frg";// 在成语页面是否展示了插件引导弹窗
    public static final String mainTabsKey = "mainTabs";
    public static final String mainSelectedTabKey = "mainSelectedTab";
    public static final String keyEnterAppFromKsWidget = "key_enter_app_from_ks_widget";// 是否通过快手插件进入app
    public static final String startSourceKey = "startSource";
    public static final String keyEnterAppFromIdiomWidget = "key_enter_app_from_idiom_widget";// 是否通过成语插件进入app
    public static final String isMainRequestAddAppWidgetKey = "isMainRequestAddAppWidget";// 主页面是否请求过添加桌面插件
    /**
     * The label values are written as Unicode escapes. The compiler turns them into ordinary
     * characters, so the runtime string is the same as if the characters were typed directly.
     */
    public static final String labelTransparentApp = "\u900f\u660e\u5e94\u7528";// 透明应用
    public static final String isKeepAliveAppWidgetAddedKey = "isKeepAliveAppWidgetAdded";// 保活桌面插件是否已添加
    public static final String labelFunVideo = "\u8da3\u5473\u89c6\u9891";// 趣味视频
    public static final String keyIsKeepaliveAppwidgetAddedInKs = "key_is_keepalive_appwidget_added_in_ks";
    public static final String labelIdiomQuiz = "\u6210\u8bed\u7b54\u9898";// 成语答题
    public static final String keyIsKeepaliveAppwidgetAddedInIdiom = "key_is_keepalive_appwidget_added_in_idiom";
    /**
     * These ints are interleaved with unrelated string keys. They are plain ints, not a Java enum,
     * so nothing limits a variable to these four values.
     */
    public static final int enumOne = 0x1;// 1
    public static final String appWidgetAddStatusEverKey = "appWidgetAddStatusEver";// 是否添加过任意类型的Appwidget
    public static final int enumTwo = 0x2;// 2
    public static final String appWidgetCountKey = "appWidgetCount";// Appwidget总数
    public static final int enumThree = 0x3;// 3
    public static final String keyAppwidgetCountInKs = "key_appwidget_count_in_ks";
    public static final int enumFour = 0x4;// 4
    public static final String keyAppwidgetCountInIdiom = "key_appwidget_count_in_idiom";

    /** 判断是否设置过壁纸 */
    public static final String setUserWallpaperKey = "setUserWallpaper";
    /**
     * These wallpaper and window flags sit apart from the other widget keys but are stored in the
     * same way, under their quoted value.
     */
    public static final String toMainFromFitToolKey = "toMainFromFitTool";
    public static final String isShowSetWallpaperWindowKey = "isShowSetWallpaperWindow";// 是否展示设置壁纸
    public static final String showedPowerLiveWindowKey = "showedPowerLiveWindow";
    public static final String keyFirstSetCallShowAd = "keyFirstSetCallShowAd";

    /** 其他参数 */
    public static final int defaultTimeoutMs = 0x514;// 1300
    public static final String updateDialogShownTimeKey = "updateDialogShownTime";// 检查更新弹窗展示时间
    /**
     * The download URL and the file path are kept under separate keys, so each must be written and
     * read on its own.
     */
    public static final String downloadUrlKey = "downloadUrl";
    public static final String downloadFilePathKey = "downloadFilePath";
    public static final String pushMsgKey = "pushMsg";
    public static final String isFirstShowNotifyDialogKey = "isFirstShowNotifyDialog";
    /**
     * Auto-start time and auto-start count are two separate keys, so code that updates one does
     * not touch the other.
     */
    public static final String lastAutoStartTimeKey = "lastAutoStartTime";
    public static final String autoStartCountKey = "autoStartCount";


    // 启动页-切到前台
    public static final String launchSourceForeground = "\u542f\u52a8\u9875-\u5207\u5230\u524d\u53f0";
    // 启动页-常驻通知
    public static final String launchSourceNotification = "\u542f\u52a8\u9875-\u5e38\u9a7b\u901a\u77e5";
    // 启动页-极光拉活
    public static final String launchSourceJiguangWake = "\u542f\u52a8\u9875-\u6781\u5149\u62c9\u6d3b";
    // 启动页-主图标
    public static final String launchSourceMainIcon = "\u542f\u52a8\u9875-\u4e3b\u56fe\u6807";
    // 启动页-副图标
    public static final String launchSourceSecondIcon = "\u542f\u52a8\u9875-\u526f\u56fe\u6807";
    // 启动页-锁屏拉起应用开屏
    public static final String launchSourceLockScreenApp = "\u542f\u52a8\u9875-\u9501\u5c4f\u62c9\u8d77\u5e94\u7528\u5f00\u5c4f";
    // 启动页-锁屏拉起资讯开屏
    public static final String launchSourceLockScreenNews = "\u542f\u52a8\u9875-\u9501\u5c4f\u62c9\u8d77\u8d44\u8baf\u5f00\u5c4f";
    // 启动页-自动拉活资讯开屏
    public static final String launchSourceAutoWakeNews = "\u542f\u52a8\u9875-\u81ea\u52a8\u62c9\u6d3b\u8d44\u8baf\u5f00\u5c4f";
    // 新旧用户区分
    public static final String userTypeNew = "New";
    /**
     * Together with userTypeNew this gives the two user-type values. Comparisons against them are
     * case-sensitive.
     */
    public static final String userTypeOld = "Old";
    /**
     * One of three keys with this shape; the others are keyAdShow1158 and keyAdShow1159 further
     * down.
     */
    public static final String keyAdShow1160 = "key_ad_show_1160";
    public static final String keyAdProbability = "key_ad_probability";
    // 是否开启第二张icon
    public static final String keyEnableSecondIcon = "KEY_ENABLE_SECOND_ICON";
    /**
     * This value and the one on the line above are upper case, unlike most keys here.
     */
    public static final String keyPushUploadResponse = "KEY_PUSH_UPLOAD_RESPONSE";
    public static final String keyShowSplashAdProbability = "key_show_spash_ad_probability";
    public static final String keyNewUserSetCallshow = "key_new_user_set_callshow";

    public static final String keyOpenScreenAdConfig = "key_open_screen_ad_config";
    // 启动页-正常启动
    public static final String launchSourceNormal = "\u542f\u52a8\u9875-\u6b63\u5e38\u542f\u52a8";
    /**
     * A service-time key placed among the launch-source labels; it is not itself a label.
     */
    public static final String keyKeepLiveServiceTime = "key_keep_live_service_time";
    // 启动页-自动拉活
    public static final String launchSourceAutoWake = "\u542f\u52a8\u9875-\u81ea\u52a8\u62c9\u6d3b";
    /**
     * A sibling of keyAdShow1160 and keyAdShow1159, differing only in the trailing number.
     */
    public static final String keyAdShow1158 = "key_ad_show_1158";
    // 启动页-点击推送
    public static final String launchSourcePush = "\u542f\u52a8\u9875-\u70b9\u51fb\u63a8\u9001";
    public static final String keyAdShow1159 = "key_ad_show_1159";
}
