/*
 * Receives ad events from the ad SDK, removes the adPlatform field, and forwards show and click
 * events to AnalyticsTracker under its own event names; any other event name is dropped. When a
 * show happens and the stored first-day time is not before today, it also reads the eCPM and
 * source type and records them through AppRepository. That record is written on a coroutine on the
 * IO dispatcher, so the upload call does not wait for it.
 */
package com.base.channel

import android.content.Context
import com.base.other.app.AppRepository
import com.base.util.DateTimeUtils
import com.obraren.sceneadsdk.base.common.statistics.IThirdPartyStatistics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppSettings
import unnamed.AnalyticsTracker

class ThirdPartyStatistics : IThirdPartyStatistics {

    private val appRepository by lazy { AppRepository() }

    /**
     * The JSONObject is changed in place, so the caller's object also loses adPlatform.
     */
    override fun execUpload(context: Context, eventName: String, jsonObject: JSONObject) {
        if (jsonObject.has(ThirdPartyStatistics.ADPLATFORM_NUMBER)) {
            jsonObject.remove(ThirdPartyStatistics.ADPLATFORM_NUMBER)
        }
        if (eventName == ThirdPartyStatistics.AD_SHOW) {
            val firstDay = AppSettings.getLong("key_first_day_user_time")
            // 广告曝光处理
            if (!DateTimeUtils.isBeforeToday(firstDay)) {
                try {
                    // getDouble and getInt throw JSONException when the key is missing or not
                    // numeric; the catch then skips only the insert, and the show is still tracked
                    // below.
                    val ecpmNum = jsonObject.getDouble(ThirdPartyStatistics.AD_ECPM_NUMBER) // ecpm 值
                    val adSourceType = jsonObject.getInt(ThirdPartyStatistics.AD_SOURCE_TYPE) // 广告来源类型
                    // A negative eCPM, for example -1, is not recorded.
                    if (ecpmNum >= 0) {
                        scope.launch {
                            // 新增用户当天发生的广告次数
                            appRepository.insertAdCount(ecpmNum, adSourceType)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            AnalyticsTracker.track("scene_ad_show", jsonObject)
        } else if (eventName == ThirdPartyStatistics.AD_CLICK) {
            AnalyticsTracker.track("scene_ad_click", jsonObject)
        }
    }


    /**
     * Although declared after execUpload, this is initialised when the object is built, so it
     * exists before any upload can use it.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    companion object {
        // 广告平台
        private const val ADPLATFORM_NUMBER = "adPlatform"
        // 广告的ecpm值
        private const val AD_ECPM_NUMBER = "ad_ecpm_number"
        // 广告来源类型
        private const val AD_SOURCE_TYPE = "ad_source_type"
        // 广告点击统计
        private const val AD_CLICK = "ad_click"
        // 广告展示统计
        private const val AD_SHOW = "ad_show"
    }
}
