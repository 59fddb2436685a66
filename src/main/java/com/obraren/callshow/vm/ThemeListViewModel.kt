package com.obraren.callshow.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obraren.callshow.data.model.ThemeData
import com.obraren.callshow.data.model.TopTab
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.ThemeRepository

/**
 * Theme categories and the themes of a category, page by page. The theme lists are shared by the
 * screens (the song tab's grid, the detail pager), so they live in the companion.
 */
class ThemeListViewModel : ViewModel() {

    /** true once topTabList holds the categories, false when none could be loaded. */
    val getTopTabLiveData = MutableLiveData<Boolean>()

    /** true each time a page of themes has been loaded into the lists, false when it failed. */
    val getThemeLiveData = MutableLiveData<Boolean>()

    @JvmField
    val topTabList = mutableListOf<TopTab>()

    private var currentClassId = ""

    fun getTopTabList(): List<TopTab> = topTabList

    fun getThemeClassification() {
        viewModelScope.launch {
            val tabs = ThemeRepository.loadClassification()
            topTabList.clear()
            topTabList.addAll(tabs)
            getTopTabLiveData.value = topTabList.isNotEmpty()
        }
    }

    fun setFirstClassId(classId: String) {
        currentClassId = classId
    }

    fun getCurrentClassId(): String = currentClassId

    /**
     * Loads the first page of the class's themes, or with loadMore the page after the last one
     * loaded, and shows the class's themes loaded so far.
     */
    fun getThemeList(classId: String, loadMore: Boolean) {
        viewModelScope.launch {
            val page = if (loadMore) (cachedPageList()[classId] ?: 0) + 1 else 1
            val themes = ThemeRepository.loadThemes(classId, page, PAGE_SIZE)
            if (themes == null) {
                getThemeLiveData.value = false
                return@launch
            }
            currentClassId = classId
            val list = cachedThemeList().getOrPut(classId) { mutableListOf() }
            if (!loadMore) list.clear()
            list.addAll(themes)
            // An empty page (past the last one) does not move the page on.
            cachedPageList()[classId] = if (themes.isEmpty()) page - 1 else page
            shownThemes().clear()
            shownThemes().addAll(list)
            emitTheme(classId)
            getThemeLiveData.value = true
        }
    }

    companion object {
        const val PAGE_SIZE = 6

        private val shownThemeList = mutableListOf<ThemeData>()
        private val detailThemeList = mutableListOf<ThemeData>()
        private val themeCache = mutableMapOf<String, MutableList<ThemeData>>()
        private val pageCache = mutableMapOf<String, Int>()

        /** The themes the theme grid shows. */
        @JvmStatic
        fun shownThemes(): MutableList<ThemeData> = shownThemeList

        /** The themes the detail screen pages through. */
        @JvmStatic
        fun detailThemes(): MutableList<ThemeData> = detailThemeList

        /** The themes loaded so far, by class id. */
        @JvmStatic
        fun cachedThemeList(): MutableMap<String, MutableList<ThemeData>> = themeCache

        /** The last page loaded, by class id. */
        @JvmStatic
        fun cachedPageList(): MutableMap<String, Int> = pageCache

        /** The detail screen's themes become those loaded so far for the class. */
        @JvmStatic
        fun emitTheme(classId: String) {
            detailThemeList.clear()
            themeCache[classId]?.let { detailThemeList.addAll(it) }
        }

        @JvmStatic
        fun report(name: String) {
            AnalyticsTracker.track(name)
        }
    }
}
