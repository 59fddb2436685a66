/*
 * Drives a launch screen's startup sequence. initView first runs the subclass hook
 * preCheckPolicyHandle, then checks privacy consent unless the subclass set needInterruptJudge.
 * Once consent is stored or given, it loads the splash ad and handles the phone-state permission,
 * and every permission outcome leads into afterRequestPermission. That method activates the device
 * through the ad SDK, decides between organic and distributed channel from the result, and stores
 * the channel in AppConfig. It then hands control to the subclass through getChannelAfter.
 */
package com.base.channel

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.base.base.SimpleActivity
import com.obraren.callshow.App
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk
import unnamed.AdSdkConfig
import unnamed.AppConfig
import unnamed.AppSettings
import unnamed.PermissionRecord
import unnamed.PermissionRequester
import unnamed.PrivacyAgreementListener
import unnamed.AnalyticsTracker

/**
 * 渠道管理
 *
 * 1. 获取渠道
 *      1.1 是否取得权限
 *      1.2 是否请求渠道
 * 2. 根据渠道执行事件
 *      2.1 分发渠道
 *      2.2 自然量渠道
 * 3. 拉取广告
 * */
abstract class ChannelActivity<T : ViewDataBinding>(@LayoutRes layoutId: Int): SimpleActivity<T>(layoutId) {

    /**
     * 跳转主页面方法置为抽象，让子 activity 决定跳转到哪个页面
     * */
    abstract fun goHomePage()

    /**
     * 在渠道请求后根据需要做的事情
     * */
    abstract fun getChannelAfter()

    /**
     * 前置逻辑执行，如果需要中断判断逻辑则将 needInterruptJudge 置为 true
     * */
    abstract fun preCheckPolicyHandle()

    /**
     * 加载开屏广告
     * */
    abstract fun loadSplashAd()

    /**
     * 展示slash 开屏广告
     * */
    abstract fun showSplashAd()


    /**
     * 标记权限是否已经请求过
     * */
    var hasRequestPermission = false

    /**
     * 标记请求渠道前的前置判断逻辑是否执行完毕，若子 activity 有特殊逻辑需要等待，则在 preCheckPolicyHandle 方法内
     * 部设置为 true，这样的话，本类的 initView 方法不会执行渠道请求检测逻辑，直到该字段被图修改为 false，然后在其他
     * 地方调用 preCheckPolicyHandle（做一部分逻辑） 和 initView（做另外的逻辑）。
     * 注意：如果 preCheckPolicyHandle 方法需要异步请求耗时操作，然后在回调中修改本字段，这个行为若发生在
     * initView 方法之后则永远不会执行。
     * */
    var needInterruptJudge: Boolean = false

    /**
     * needInterruptJudge is read right after preCheckPolicyHandle returns, so only a change made
     * synchronously inside that hook can stop the privacy check here.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // activity 前置逻辑需要做的事情
        preCheckPolicyHandle()

        // Returning here skips the whole privacy, permission, activation and channel chain, so the
        // subclass must start those steps itself.
        if (needInterruptJudge) {
            // 如果子 activity 的逻辑较为复杂，则跳过本方法执行，会自行处理需要执行的逻辑，这就需要子 activity 自行处理权限
            // 请求、广告请求、埋点上报等
            return
        }

        // 检测用户隐私同意状态、请求权限、请求渠道、加载广告、初始化分析事件
        checkPrivacy()
    }

    /**
     * 检测用户隐私状态
     * */
    private fun checkPrivacy() {
        // With consent already stored, the chain starts at once; otherwise it waits for the SDK's
        // agreement callback and then runs the same steps in the same order.
        if (AppConfig.isAgreePrivacy) {
            // 允许广告 SDK 获取 Android ID
            SceneAdSdk.disableAndroidId(application, false)
            BaseServiceHandler.doTask()
            // 加载 splash 广告
            loadSplashAd()
            requestSplashPermission()
        } else {
            // Only onAgree continues the chain, because onDisagree is empty, so a refusing user
            // gets no permission request, activation or getChannelAfter call.
            SceneAdSdk.checkPrivacyAgreement(this, object : PrivacyAgreementListener {
                override fun onAgree() {
                    SceneAdSdk.disableAndroidId(application, false)
                    // Consent is stored before the remaining steps run, so the next launch takes
                    // the direct branch above.
                    AppConfig.isAgreePrivacy = true
                    BaseServiceHandler.doTask()
                    // 加载 splash 广告
                    loadSplashAd()
                    requestSplashPermission()
                }

                override fun onDisagree(code: Int) {
                }
            })
        }
    }

    /**
     * 请求权限
     *
     * NOTE：本地仅做权限请求、结果统计、结果返回
     */
    private fun requestSplashPermission() {
        // 上报权限申请埋点
        AnalyticsTracker.track("launcher_permission_request")
        // 请求读取手机状态权限
        val permissions = arrayListOf(Manifest.permission.READ_PHONE_STATE)
        // Below Android M the dialog is skipped: only the response event is tracked, and startup
        // continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When shouldRequest returns false, the dialog and both tracking events are skipped
            // and startup continues directly.
            if (PermissionRecord.shouldRequest("splash_permission")) {
                PermissionRequester.Factory.create(permissions).setCallback(object : PermissionRequester.Callback {
                    // onGranted and onDenied do the same three things, so the user's answer never
                    // blocks activation.
                    override fun onGranted() {
                        // 上报权限请求结果
                        AnalyticsTracker.track("launcher_permission_response")
                        PermissionRecord.markRequested("splash_permission")
                        afterRequestPermission()
                    }

                    override fun onDenied() {
                        // 上报权限请求结果
                        AnalyticsTracker.track("launcher_permission_response")
                        PermissionRecord.markRequested("splash_permission")
                        afterRequestPermission()
                    }
                }).request(this)
            } else {
                afterRequestPermission()
            }

        } else {
            // 上报权限请求结果
            AnalyticsTracker.track("launcher_permission_response")
            afterRequestPermission()
        }
    }


    /**
     * 请求权限后的逻辑：设备激活、获取渠道并据此执行后续流程
     * */
    private fun afterRequestPermission() {
        // This is set before activation is sent, so it only means the permission step finished,
        // not that the permission was granted.
        hasRequestPermission = true
        // 上报激活事件
        AnalyticsTracker.track("launcher_setdeviceinfo_request")
        // isActivate is set before the result is checked, so it becomes true even for a -1 code.
        // For a null result neither when branch matches, and getChannelAfter is then never called.
        SceneAdSdk.deviceActivate(1) { result ->
            // 标记已经激活
            AppSettings.isActivate = true
            when {
                // 激活失败
                result != null && result.code == -1 -> {
                    // 激活失败时按自然量处理
                    AppConfig.isNatureChannel = true
                    getChannelAfter()
                }
                result != null -> {
                    // 上报激活事件结果
                    AnalyticsTracker.track("launcher_setdeviceinfo_response")
                    // Example: stored "a" and returned "b" reinitialises tracking and then stores
                    // "b"; a blank result leaves both the tracker and the stored channel
                    // unchanged.
                    if (result.activityChannel != AppConfig.xdApiChannel &&
                        !result.activityChannel.isNullOrBlank()) {
                        // 激活返回的渠道与本地渠道不一致时，重新初始化埋点
                        AnalyticsTracker.reinit()
                    }
                    // 渠道非空时更新本地渠道
                    if (result.activityChannel.isNullOrBlank().not()) {
                        AppConfig.xdApiChannel = result.activityChannel
                    }
                    // 记录是否为自然量
                    AppConfig.isNatureChannel = result.isNatureChannel
                    // Both branches end in getChannelAfter, and the distributed branch first
                    // attaches the ad SDK and injects the channel so that the hook runs after that
                    // setup.
                    if (result.isNatureChannel) {
                        // 自然量用户，走自然量策略
                        getChannelAfter()
                    } else {
                        // 分发量用户，走分发量策略
                        // 广告接入
                        SceneAdSdk.applicationAttach(App.instance, AdSdkConfig.getDataPath())
                        // 上传业务接口渠道
                        BaseServiceHandler.injectBizChannel(App.instance)
                        getChannelAfter()
                    }
                    // 初始化分析事件
                    BaseServiceImpl().initialize(application)
                }
            }
        }
    }
}
