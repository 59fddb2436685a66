package com.base.channel

import android.app.Application
import unnamed.AppConfig
import unnamed.StatsReporter2

/**
 * Analytics set-up once activation has answered: events carry the device's channel from then on.
 */
class BaseServiceImpl {

    fun initialize(application: Application) {
        StatsReporter2.init(AppConfig.xdApiChannel)
    }
}
