package com.obraren.callshow

import android.app.Application
import com.base.channel.ThirdPartyStatistics
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk
import com.tencent.mmkv.MMKV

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

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        // the ad SDK hands its ad events to ThirdPartyStatistics
        SceneAdSdk.init(this, ThirdPartyStatistics())
    }
}
