package com.base.other.app

import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppSettings

/**
 * The app's own records, in AppSettings' store.
 */
class AppRepository {

    /**
     * Adds one ad shown on the user's first day, with its ecpm and ad source type, to the list
     * under "key_first_day_ads"; the list's length is the day's ad count.
     */
    fun insertAdCount(ecpm: Double, adSourceType: Int) {
        synchronized(AppRepository::class.java) {
            val ads = JSONArray(AppSettings.getString(FIRST_DAY_ADS_KEY).ifEmpty { "[]" })
            ads.put(JSONObject().put("ecpm", ecpm).put("ad_source_type", adSourceType))
            AppSettings.saveString(FIRST_DAY_ADS_KEY, ads.toString())
        }
    }

    companion object {
        const val FIRST_DAY_ADS_KEY = "key_first_day_ads"
    }
}
