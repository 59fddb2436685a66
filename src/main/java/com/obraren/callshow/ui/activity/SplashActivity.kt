package com.obraren.callshow.ui.activity

import android.content.Intent
import com.base.channel.ChannelActivity
import com.obraren.callshow.R
import com.obraren.callshow.databinding.ActivitySplashBinding

/**
 * Start screen: ChannelActivity's privacy, permission and activation flow, then the main screen.
 * The ad SDK stand-in serves no ads, so there is never a splash ad to load or show.
 */
class SplashActivity : ChannelActivity<ActivitySplashBinding>(R.layout.activity_splash) {

    override fun preCheckPolicyHandle() {
        // nothing to wait for: ChannelActivity's flow runs at once
    }

    override fun loadSplashAd() {
        // no splash ad to load
    }

    override fun getChannelAfter() {
        showSplashAd()
    }

    override fun showSplashAd() {
        // no splash ad was loaded, so the main screen follows at once
        goHomePage()
    }

    override fun goHomePage() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
