/*
 * Shows one theme in a ThemeShowFragment and manages an exit ad and a one-time app widget prompt.
 * initView registers for events, reads the intent extras, starts loading the back ad off the main
 * thread, then adds the fragment. The ad listener writes backAdLoaded, backAdError and finish, and
 * finish() reads them to decide whether leaving shows the ad or closes the page. Event 36 and
 * onResume share three widget flags: they add the widget either at once or on the next resume,
 * then record one tracking event on the resume after that.
 */
package com.obraren.callshow.ui.activity

import android.os.Bundle
import com.base.base.SimpleActivity
import com.obraren.callshow.App
import com.obraren.callshow.R
import com.obraren.callshow.common.AdManager
import com.obraren.callshow.databinding.ActivityThemeDetailBinding
import com.obraren.callshow.ui.fragment.ThemeShowFragment
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.random.Random
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityHelper
import unnamed.AppSettings
import unnamed.AppWidgetHelper
import unnamed.CallEventMessage
import unnamed.EventBusHelper
import unnamed.AnalyticsTracker

class ThemeDetailAct :
    SimpleActivity<ActivityThemeDetailBinding>(
        R.layout.activity_theme_detail
    ) {

    /**
     * Filled from the intent extras and passed to ThemeShowFragment; without extras they stay ""
     * and 0.
     */
    private var themeClass: String = ""
    private var themePosition: Int = 0

    private var backAd: AdWorker? = null
    /**
     * Set only when the ad is closed or its video ends, so the next finish() closes the page
     * instead of rolling for the ad again.
     */
    private var finish: Boolean = false
    private var backAdError: Boolean = false
    private var backAdLoaded: Boolean = false

    /**
     * Set when the widget is added, and cleared by the next onResume after it records its tracking
     * event.
     */
    private var addAppWidgetShowSpashAd: Boolean = false

    /**
     * Set when event 36 arrives with any data other than an empty string, including null, so the
     * widget is added on the next onResume instead.
     */
    private var mNeedToAddAppWidget: Boolean = false

    /**
     * True while "key_ThemeDetailsGuidelines" reads as false. It is cleared once the widget is
     * added, so each activity instance adds it at most once.
     */
    private var mAddAppWidget: Boolean = false

    /**
     * backAd is null if loading returned early, so only the unregister has an effect then.
     */
    private fun destroyAd() {
        EventBusHelper.unregister(this)
        backAd?.destroy()
    }

    private fun handleIntent() {
        intent.extras?.let {
            themeClass = it.getString("class", "")
            themePosition = it.getInt("position", 0)
        }
    }

    private fun loadBackAd() {
        launch(Dispatchers.Default) {
            // If no activity is returned, nothing loads and no flag changes, so backAdLoaded stays
            // false and finish() always closes directly.
            ActivityHelper.getActivity(this@ThemeDetailAct)?.let {
                val params = AdWorkerParams()
                params.setBannerContainer(null)
                val adPosition = AdManager.getAdPosition("8")
                // An empty position counts as a failure, so finish() never tries to show this ad.
                if (adPosition.isEmpty()) {
                    backAdError = true
                    return@launch
                }
                AnalyticsTracker.track("")
                val adTitle = AdManager.getAdTitle("8")
                backAd = AdWorker(
                    this@ThemeDetailAct, SceneAdRequest(
                        adPosition
                    ), params, object : SimpleAdListener() {
                        override fun onAdLoaded() {
                            backAdLoaded = true
                        }
                        override fun onAdClicked() {}
                        override fun onAdClosed() {
                            AnalyticsTracker.track("")
                            // finish is set before calling finish(), so the override takes its
                            // first branch and really closes instead of rolling again.
                            finish = true
                            finish()
                        }

                        override fun onAdFailed(msg: String?) {
                            backAdError = true
                            AnalyticsTracker.track(
                                adTitle
                            )
                        }

                        override fun onAdShowFailed() {
                            backAdError = true
                            // the back press that asked for the ad still closes the page
                            finish()
                        }

                        override fun onAdShowed() {
                            AnalyticsTracker.track(
                                adTitle
                            )
                        }

                        // Reaching the end of the video closes the page the same way closing the
                        // ad does.
                        override fun onVideoFinish() {
                            finish = true
                            finish()
                        }
                    })
                backAd?.load()
            }
        }
    }

    private fun showBackAd() {
        // A failure to show comes back through onAdShowFailed, which sets backAdError so the next
        // finish() closes the page.
        backAd?.show(this)
    }

    /**
     * Both back navigation and the ad listener call this, and the flags decide which path runs.
     */
    override fun finish() {
        AnalyticsTracker.track("")
        EventBusHelper.unregister(this)
        // The roll is 0 to 9. For example, a roll of 2 with the ad loaded and no error shows the
        // ad, and the page stays until the ad closes; a roll of 7 closes the page at once.
        val roll = Random.nextInt(10)
        if (finish) {
            destroyAd()
            super.finish()
        } else if (roll <= 3 && !backAdError && backAdLoaded) {
            // once loaded, the exit ad is shown on about 4 of 10 exits; closing it, or its failing
            // to show, finishes the page
            showBackAd()
        } else {
            destroyAd()
            super.finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBusHelper.register(this)

        mAddAppWidget = !AppSettings.readBoolean("key_ThemeDetailsGuidelines")
        if (mAddAppWidget) {
            AppSettings.saveBoolean("isMainRequestAddAppWidget", true)
        }

        // Extras must be read before the fragment is created, because the fragment is built from
        // themeClass and themePosition.
        handleIntent()
        loadBackAd()
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fc_container, ThemeShowFragment.newInstance(themeClass, themePosition))
            .commitNowAllowingStateLoss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMessage(event: CallEventMessage) {
        when (event.what) {
            36 -> {
                if (mAddAppWidget) {
                    // Only data equal to an empty string adds the widget immediately; every other
                    // value waits for onResume.
                    if (event.data != null && event.data == "") {
                        App.instance.enableLocalMode(false)
                        AppWidgetHelper.addAppWidget(this@ThemeDetailAct, "")

                        mAddAppWidget = false

                        addAppWidgetShowSpashAd = true
                    } else {
                        mNeedToAddAppWidget = true
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The flag set when the widget was added makes this track on the resume that follows.
        if (addAppWidgetShowSpashAd == true) {
            addAppWidgetShowSpashAd = false
            AnalyticsTracker.track("20032")
        }

        // Adds the widget deferred by event 36 and clears both flags, so a later resume does not
        // add it again.
        if (mNeedToAddAppWidget) {
            App.instance.enableLocalMode(false)
            AppWidgetHelper.addAppWidget(this@ThemeDetailAct, "")

            mAddAppWidget = false
            mNeedToAddAppWidget = false

            addAppWidgetShowSpashAd = true
        }
    }
}
