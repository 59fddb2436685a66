/*
 * Robolectric test of ThemeListViewModel against a local ContentServer: it pages through one
 * category's themes, then reloads the category tabs with the server stopped. await idles the main
 * looper until a LiveData holds a value, so each value is cleared before the next request.
 */
package com.obraren.callshow.vm

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.obraren.callshow.App
import com.obraren.callshow.util.RequestUtil
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        // Waits at most 10 seconds; on timeout the !! throws.
        val end = System.currentTimeMillis() + 10_000
        while (liveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return liveData.value!!
    }

    @Test
    fun aPagePastTheLastKeepsThePage_andCategoriesComeFromTheStoreWhenTheServerIsGone() {
        val vm = ThemeListViewModel()
        vm.getThemeClassification()
        assertTrue(await(vm.getTopTabLiveData))
        // The second tab's tempClassify picks the category paged through.
        val classId = vm.getTopTabList()[1].tempClassify
        vm.getThemeList(classId, false)
        assertTrue(await(vm.getThemeLiveData))
        repeat(2) { // page 2 holds the 7th theme; page 3 is past the last
            // Clearing the value makes await wait for this request's post, not the last one.
            vm.getThemeLiveData.value = null
            vm.getThemeList(classId, true)
            assertTrue(await(vm.getThemeLiveData))
        }
        assertEquals(7, ThemeListViewModel.shownThemes().size)
        // After the empty third page, the cached page for the category stays 2.
        assertEquals(2, ThemeListViewModel.cachedPageList()[classId])

        server.stop()
        val offline = ThemeListViewModel()
        offline.getThemeClassification()
        assertTrue(await(offline.getTopTabLiveData))
        assertEquals(vm.topTabList.map { it.tabName }, offline.topTabList.map { it.tabName })
        // Restarted so the @After method has a running server to stop.
        server = ContentServer.start(0)
    }
}
