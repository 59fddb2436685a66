package com.obraren.callshow.vm

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.obraren.callshow.App
import com.obraren.callshow.util.RequestUtil
import contentserver.ContentServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CollectionManager
import unnamed.ThemeCollectRepository
import unnamed.ThemeRepository

@RunWith(RobolectricTestRunner::class)
class ThemeListViewModelTest {
    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        server = ContentServer.start(0)
        RequestUtil.baseUrl = "http://127.0.0.1:" + server.port
    }

    @After
    fun stopServer() {
        server.stop()
        App.instance.boxStore.close()
    }

    /** Runs the main looper until the view model has posted a value. */
    private fun <T> await(liveData: MutableLiveData<T>): T {
        val end = System.currentTimeMillis() + 10_000
        while (liveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return liveData.value!!
    }

    @Test
    fun loadsCategoriesThenACategoryPageByPage() {
        val vm = ThemeListViewModel()
        vm.getThemeClassification()
        assertTrue(await(vm.getTopTabLiveData))
        assertEquals(listOf("热门", "美女", "游戏", "风景", "萌宠", "动画", "炫酷"), vm.topTabList.map { it.tabName })

        val classId = vm.getTopTabList()[1].tempClassify
        vm.getThemeList(classId, false)
        assertTrue(await(vm.getThemeLiveData))
        assertEquals(ThemeListViewModel.PAGE_SIZE, ThemeListViewModel.shownThemes().size)
        assertEquals("白裙微笑", ThemeListViewModel.shownThemes()[0].title)
        assertEquals(classId, vm.getCurrentClassId())

        // the second page holds the 7th theme; a page past the last adds nothing and keeps the page
        for (expectedPage in listOf(2, 2)) {
            vm.getThemeLiveData.value = null
            vm.getThemeList(classId, true)
            assertTrue(await(vm.getThemeLiveData))
            assertEquals(listOf("红伞雨巷"), ThemeListViewModel.shownThemes().drop(6).map { it.title })
            assertEquals(expectedPage, ThemeListViewModel.cachedPageList()[classId])
            assertEquals(ThemeListViewModel.shownThemes(), ThemeListViewModel.detailThemes())
        }

        // the content server gone, the categories come from the store
        server.stop()
        val offline = ThemeListViewModel()
        offline.getThemeClassification()
        assertTrue(await(offline.getTopTabLiveData))
        assertEquals(7, offline.topTabList.size)
        server = ContentServer.start(0)
    }

    @Test
    fun likedAndDownloadedThemesAreListedUntilDeleted() = runBlocking {
        val themes = ThemeRepository.loadThemes("5", 1, 6)!!
        val liked = themes[0]
        val downloaded = themes[1]
        ThemeRepository.toggleLike(liked)
        assertTrue(ThemeRepository.downloadTheme(downloaded))
        assertEquals(13301, liked.likeCount)
        assertEquals(File("stubs/contentserver/media/video.mp4").length(), File(downloaded.path).length())

        assertEquals(listOf(liked.id), ThemeCollectRepository.loadThemes().map { it.id })
        assertEquals(listOf(downloaded.id), ThemeCollectRepository.getThemes().map { it.id })
        // a page loaded again shows what the store holds
        val again = ThemeRepository.loadThemes("5", 1, 6)!!
        assertTrue(again[0].isLike && again[1].isDown)

        // the fresh copy unlikes it: its record goes; liked again, it is stored anew
        ThemeRepository.toggleLike(again[0])
        assertTrue(ThemeCollectRepository.loadThemes().isEmpty())
        ThemeRepository.toggleLike(again[0])
        assertEquals(1, ThemeCollectRepository.loadThemes().size)

        CollectionManager.deleteCollectionCase(ThemeCollectRepository.loadThemes()[0])
        CollectionManager.deleteCollectionCase(ThemeCollectRepository.getThemes()[0])
        assertTrue(ThemeCollectRepository.loadThemes().isEmpty())
        assertTrue(ThemeCollectRepository.getThemes().isEmpty())
    }
}
