/*
 * Entry activity that records two tracking events, opens SplashActivity and finishes itself at
 * once, so it never stays on the back stack.
 */
package com.obraren.callshow.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.AnalyticsTracker

class TransferActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.track("showicon")
        AnalyticsTracker.trackStartSource("\u542f\u52a8\u9875-\u4e3b\u56fe\u6807")
        startActivity(Intent(this@TransferActivity, SplashActivity::class.java))
        finish()
    }
}
