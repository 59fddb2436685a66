/*
 * Holds the string names of analytics events and the property keys sent with them, as constants
 * with no behavior or state. Top-level String fields are event names in both CamelCase and
 * snake_case forms. The nested interfaces group the property keys that belong to one kind of
 * event, and the int fields are small numeric codes. Each value is an exact string or number, so
 * renaming a field only affects Java callers, while changing a value changes what any code reading
 * the constant sends or compares.
 */
package unnamed;

public interface AnalyticsEvents {

    /**
     * Every nested interface here is implicitly public and static, and its fields are implicitly
     * public static final, so callers reach them as AnalyticsEvents.DurationKeys.eventDuration
     * without an instance.
     */
    public interface DurationKeys {
        String eventDuration = "event_duration";// 事件时长（毫秒）
    }

    /**
     * AuthorityKeys, AuthorityStatusKeys, AuthorityResultKeys and AuthorityTypeKeys repeat the
     * same values for appModel and appAndroidVersion, so model and version use one property name
     * whichever group a caller picks; editing one copy alone would split them.
     */
    public interface AuthorityKeys {
        String appModel = "app_model";// 手机型号
        String appAndroidVersion = "app_android_version";// 设备Android版本
        String appAuthorityName = "app_authority_name";// 权限名称
    }

    public interface AuthorityStatusKeys {
        String appModel = "app_model";// 手机型号
        String appAndroidVersion = "app_android_version";// 设备Android版本
        String appAuthorityType = "app_authority_type";
        String appAuthorityName = "app_authority_name";
        String isOpenAuthority = "is_open_authority";
    }

    public interface AuthorityResultKeys {
        String appModel = "app_model";// 手机型号
        String appAndroidVersion = "app_android_version";// 设备Android版本
        String appAuthorityName = "app_authority_name";// 权限名称
        /**
         * Carries the same key value as AuthorityTypeKeys.isOpenSuccess, so both groups report
         * success under one property name.
         */
        String isOpenSuccess = "is_open_success";// 是否成功
    }

    public interface RedPocketKeys {
        String appWechatRedNum = "app_wechat_red_num";// 微信红包个数
        String appChangepointNum = "app_changepoint_num";// 积分兑换数
        String appRemainpointNum = "app_remainpoint_num";//累计积分数
        String appWechatRedStatus = "app_wechat_red_status";//微信红包状态
        String appIsNewRedpocket = "app_is_new_redpocket";//是否新领红包
        String appRadPakeSource = "app_rad_pake_source";//红包来源
    }

    /**
     * Plain ints from 1 through 6 rather than an enum, so the type system does not stop any other
     * int from being passed where one of these is expected.
     */
    public interface SourceTypes {
        int typeOne = 1;
        int typeTwo = 2;
        int typeThree = 3;
        int typeFour = 4;
        int typeFive = 5;
        int typeSix = 6;
    }

    public interface CallPageKeys {
        String isMakeSuccess = "is_make_success";// 是否接通
        String touchCallPage = "touch_call_page";// 触点来源页面
        String showCallPage = "show_call_page";  // 展现来电页名称
        String isClose = "is_close";//* 是否关闭
    }

    public interface WidgetKeys {
        /**
         * Same value as DialogKeys.dialogPage, so widget and dialog constants share this property
         * name.
         */
        String dialogPage = "dialog_page";// 弹窗所在页面
        String showStatus = "show_status";// 弹窗弹出状态
        String addStatus = "add_status";// 当日用户是否添加过
        String addStatusEver = "add_status_ever";// 用户是否曾经添加过
        String widgetNumber = "widget_number";// 桌面 widget 已添加个数
        String widgetType = "widget_type";//添加的 widget 类型
    }

    public interface LockScreenKeys {

        String lockScreenEvent = "lock_screen_event";//* 锁屏事件
        String lockScreenDuration = "lock_screen_duration";//* 锁屏时长（毫秒）
    }

    public interface PageEventKeys {
        /**
         * Same value as ContentClickKeys.csAppPageTitle, so both groups use one page-title
         * property.
         */
        String csAppPageTitle = "cs_app_page_title"; //* 页面名称
        /**
         * This value is mixed case, unlike the lower snake_case keys around it; the key is a plain
         * string, so the exact casing is part of it and must be kept.
         */
        String pageEventId = "PageEventid"; //* 页面事件 id
    }

    public interface AdPageKeys {
        String appPageTitle = "app_page_title";//* 广告页面名称
        String appAdPosition = "app_ad_position";// 广告位置
    }

    public interface StartupKeys {
        String isFirstDay = "is_first_day";  // 是否首日新增
        String isFirstTime = "is_first_time";//* 是否首次启动
        String resumeFromBackground = "resume_from_background";//是否从后台激活
        String appStartingMethod = "app_starting_method";//* 唤醒方式
    }


    public interface UtmKeys {
        String utmSource = "utm_source"; //* 下载渠道
        String utmMedium = "utm_medium"; //* 投放媒介

        String utmCampaign = "utm_campaign";//* 落地推广页标识
        String utmEmpty = "";

        String utmContent = "utm_content";

    }

    public interface ContentClickKeys {
        String csAppPageTitle = "cs_app_page_title"; //来源页面名称
        String csAppCkModule = "cs_app_ck_module"; //内容入口模块
        String csAppContentId = "cs_app_contentid";  //内容 id
    }

    public interface DialogKeys {
        String dialogPage = "dialog_page"; //弹窗所在页面
        String csDialogName = "cs_dialog_name";//弹窗名称
    }

    public interface TemplateKeys {
        String csAppTemplateId = "cs_app_template_id";//模板类型 id
        String csAppTemplateName = "cs_app_template_name";//模板类型名称
        String csShareModule = "cs_share_module";//分享场景
        String csShareType = "cs_share_type";//分享渠道
    }

    public interface JPushKeys {
        String jpushRequestChannel = "jpush_request_channel";// 推送请求渠道
    }

    public interface AuthorityTypeKeys {
        String appModel = "app_model";// 手机型号
        String appAndroidVersion = "app_android_version";// 设备Android版本
        String appAuthorityType = "app_authority_type";// 权限类型
        String isOpenSuccess = "is_open_success";// 是否开启成功
    }


    /**
     * Top-level String fields are compile-time constants, so the compiler copies their values into
     * each class that uses them; after changing a value, every such class must be recompiled or it
     * keeps the old string.
     */
    String wpDiyAdExposure = "WPAppDIYAdExposure";
    String emptyString = "";
    String ringExposure = "CSAppRingExposure";
    String setRingStatus = "CSAppSetRingStatus";
    String ringPlay = "CSAppRingPlay";
    String diyMusicChoose = "WPAppDIYMusicChose";
    String diyMusicClassifyClick = "WPAppDIYMusicClassifyClick";
    String appStartPage = "AppStartPage";
    String jpushPageShown = "JPushPageShown";
    String jpushInitializedOtherSdk = "JPushInitializedOtherSdk";
    String jpushInitialized = "JPushInitialized";
    String appRequestAd = "AppRequestAd";
    String appLoadAd = "AppLoadAd";
    String appShowAd = "AppShowAd";
    String appAdShowed = "AppAdShowed";
    String appAdShowFailed = "AppAdShowFailed";
    String appAdClosed = "AppAdClosed";
    String appStartToMain = "AppStartToMain";
    String activityView = "activity_view";
    String exchangeLowcClick = "CSExchangeLowcClick";
    String emptyStringAlt = "";
    String appPushSwitch = "CSAppPushSwitch";
    String appPushTouchup = "CSAppPushTouchup";
    String appPushClick = "CSAppPushClick";
    String notificationClick = "NotificationClick";
    String onetouchResult = "CSAppOnetouchResult";
    /**
     * Each endpoint string carries host, port and project in one literal, so switching between the
     * test endpoint and the other one swaps all three together.
     */
    String sensorsTestUrl = "http://sensorstest.analytics.example/sa?project=maibuhuan_test";
    String appRepair = "CSAppRepair";
    String sensorsUrl = "http://sensors.analytics.example:8106/sa?project=zhijiantexiao";
    String appRepairResult = "CSAppRepairResult";
    String lockScreen = "lock_screen";
    String widgetShowStatus = "CSAppWidgetShowStatus";
    String appInstall = "CSAppInstall";
    String appWidget = "CSAppWidget";

    /**
     * This block alternates CamelCase event names with launcher_ snake_case ones purely by source
     * order; no field refers to another, so entries can be regrouped without changing any value.
     */
    String appStart = "AppStart";
    String launcherSetDeviceInfoRequest = "launcher_setdeviceinfo_request";
    String appEnd = "AppEnd";
    String launcherSetDeviceInfoResponse = "launcher_setdeviceinfo_response";
    String appViewScreen = "AppViewScreen";
    String launcherAdvertShieldRequest = "launcher_advertShield_request";
    String appClick = "AppClick";
    String launcherAdvertShieldResponse = "launcher_advertShield_response";
    String appExposure = "CSAppExposure";
    String launcherAgreeDialogShow = "launcher_agree_dialog_show";
    String appExposureClick = "CSAppExposureClick";
    String launcherAgreeDialogClose = "launcher_agree_dialog_close";
    String templateExposure = "CSAppTemplateExposure";
    String launcherPermissionRequest = "launcher_permission_request";
    String templateClick = "CSAppTemplateClick";
    String launcherPermissionResponse = "launcher_permission_response";
    String appDuration = "AppDuration";
    String launcherSplashAdRequest = "launcher_splash_ad_request";
    String buyProductDialog = "CSAppBuyProductDialog";
    String launcherSplashAdFill = "launcher_splash_ad_fill";
    String dialogClick = "CSAppDialogClick";
    String launcherSplashAdShow = "launcher_splash_ad_show";
    String startPermission = "CSAppStartPermission";
    String launcherSceneSdkInit = "launcher_scenesdk_init";
    String autoStart = "CSAppAutoStart";
    /**
     * The top-level logoHide is an event name; LogoHideKeys declares its own logoHide key with a
     * different value, and inside that interface the simple name logoHide means the nested one.
     */
    String logoHide = "LogoHide";
    String sceneAdResult = "CSAppSceneAdResult";
    String deskicon = "CSAppDeskicon";
    String sceneAdSdkResult = "CSAppSceneAdSDKResult";
    String logoHideSucceed = "LogoHideSucceed";

    String appAuthority = "CSAppAuthority";

    /**
     * firstCode and secondCode sit among the String event names but are ints with the same values
     * as StatusCodes.codeOne and codeTwo; they are separate constants, so changing one set leaves
     * the other as it was.
     */
    int firstCode = 1;
    String onetouchIsOpen = "CSAppOnetouchIsOpen";
    int secondCode = 2;
    String onetouchIsClose = "CSAppOnetouchIsClose";

    String allAuthority = "CSAppAllAuthority";

    String userCall = "CSAppUserCall";

    String changeWechatRedpocket = "CSAppChangeWechatRedpocket";

    String shareClick = "CSShareClick";

    /**
     * Declared without public, yet as a member of an interface it is still public and static, like
     * the other nested interfaces here.
     */
    interface LogoHideKeys {
        String logoHide = "logo_hide";// 是否隐藏logo,true、false
        String logoHideType = "logo_hide_type";// 隐藏logo的类型
        String logoHideFalseReason = "logo_hide_false_reason";// 隐藏失败的原因
    }

    interface StatusCodes {
        int codeOne = 1;
        int codeTwo = 2;
    }

    /**
     * androidVersion here differs in value from the app_android_version key of the authority
     * groups, so the two are separate properties.
     */
    interface LogoHideSucceedKeys {
        String logoHideIsSucceed = "logo_hide_is_succeed";// 是否隐藏成功 true、false
        String androidVersion = "android_version";// Android版本
    }

    interface DeskiconKeys {
        String deskiconAdd = "deskicon_add";// 是否添加桌面icon
        String deskiconType = "deskicon_type";// 桌面icon类型
    }
}
