package com.base.channel

import android.app.Application
import unnamed.AppConfig
import unnamed.AppSettings

/**
 * Start-up work of the base layer that waits for the user's privacy consent.
 */
object BaseServiceHandler {

    /**
     * Runs on each launch once consent is given. The first run records the user's first day, which
     * ThirdPartyStatistics compares ad shows with.
     */
    fun doTask() {
        if (AppSettings.firstDayUserTime == 0L) {
            AppSettings.firstDayUserTime = System.currentTimeMillis()
        }
    }

    /** Gives the business API the channel that activation attributed the device to. */
    fun injectBizChannel(application: Application) {
        AppSettings.channelId = AppConfig.xdApiChannel
    }
}
