package com.obraren.callshow.data

import com.obraren.callshow.data.model.DiyMusicList
import com.obraren.callshow.data.model.RingClassifyList
import com.obraren.callshow.data.model.SearchDiyMusicList
import com.obraren.callshow.util.RequestUtil

/** Ring categories, ring pages and ring search from the content server; null when a request fails. */
object RingRepository {
    const val CLASSIFY_PATH = "/callshow-account/api/ring/classify/list"
    const val RING_LIST_PATH = "/callshow-account/api/ring/list"
    const val SEARCH_PATH = "/callshow-account/api/ring/search"

    fun ringClassifyList(): RingClassifyList? =
        RequestUtil.execute(CLASSIFY_PATH, RingClassifyList::class.java, emptyMap())?.takeUnless { it.isFailure }

    /** One page (from 1) of a category's rings. */
    fun ringList(classifyId: String, page: Int, size: Int): DiyMusicList? =
        RequestUtil.execute(RING_LIST_PATH, DiyMusicList::class.java,
            mapOf("classifyId" to classifyId, "page" to page, "size" to size))?.takeUnless { it.isFailure }

    /** One page (from 1) of the rings whose title, singer or words hold the keyword. */
    fun searchRing(keyword: String, page: Int, size: Int): SearchDiyMusicList? =
        RequestUtil.execute(SEARCH_PATH, SearchDiyMusicList::class.java,
            mapOf("keyword" to keyword, "page" to page, "size" to size))?.takeUnless { it.isFailure }
}
