package com.obraren.callshow

import android.app.Application
import com.base.channel.ThirdPartyStatistics
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk
import com.obraren.callshow.data.model.MyObjectBox
import com.tencent.mmkv.MMKV
import io.objectbox.BoxStore

/**
 * The app's Application: the one object that com.base.AppCore.get() and
 * base.CallShowApplication also named.
 */
class App : Application() {

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }

    /**
     * The ObjectBox store of themes, top tabs and call logs, opened on first use (its native
     * library loads then, not at every start).
     */
    val boxStore: BoxStore by lazy { MyObjectBox.builder().androidContext(this).build() }

    /** Whether the app may show its start screen again (the settings screen re-allows it on resume). */
    private var mCanShowStart = true

    fun setCanShowStart(canShowStart: Boolean) {
        mCanShowStart = canShowStart
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        // the ad SDK hands its ad events to ThirdPartyStatistics
        SceneAdSdk.init(this, ThirdPartyStatistics())
    }

    /** Local mode: whether the app keeps the person on its own pages; turned off before it hands them to the launcher (adding a widget). */
    private var localMode = true

    fun enableLocalMode(enable: Boolean) {
        localMode = enable
    }
}
