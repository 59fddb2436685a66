package com.base.channel

import android.app.Application
import unnamed.AppConfig
import unnamed.AnalyticsTracker

/**
 * Analytics set-up once activation has answered: events carry the device's channel from then on.
 */
class BaseServiceImpl {

    fun initialize(application: Application) {
        AnalyticsTracker.init(AppConfig.xdApiChannel)
    }
}
