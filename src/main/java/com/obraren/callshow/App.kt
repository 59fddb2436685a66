package com.obraren.callshow

import android.app.Application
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
    }
}
