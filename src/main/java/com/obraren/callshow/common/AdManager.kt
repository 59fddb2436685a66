package com.obraren.callshow.common

/**
 * The ad positions (ad SDK position ids) configured for the app's ad places, by place type (e.g.
 * "8" the theme detail page's exit ad), and their titles for the statistics. This build has no ad
 * network, so no position is configured: callers find an empty id and show no ad.
 */
object AdManager {

    private val adPositions = emptyMap<String, String>()
    private val adTitles = emptyMap<String, String>()

    @JvmStatic
    fun getAdPosition(type: String): String = adPositions[type].orEmpty()

    @JvmStatic
    fun getAdTitle(type: String): String = adTitles[type].orEmpty()
}
