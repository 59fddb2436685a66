/*
 * Runs the Home tab, the theme detail pager and the collect list against a local ContentServer
 * started for each test, with RequestUtil.baseUrl pointed at it so the app's theme requests go
 * there. Results in these screens arrive from background work, so waitFor alternates idling the
 * main looper with short real sleeps until a condition holds or ten seconds pass. Likes and
 * downloads are read back through the repositories. Tests that need existing likes create them
 * through the repositories before building any screen. After each test the server is stopped and
 * the app's store is closed.
 */
package com.obraren.callshow.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obraren.callshow.App
import com.obraren.callshow.R
import com.obraren.callshow.data.model.TopTab
import com.obraren.callshow.ui.view.VideoItemView
import com.obraren.callshow.util.RequestUtil
import com.obraren.callshow.vm.ThemeListViewModel
import contentserver.ContentServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.ThemeCollectRepository
import unnamed.ThemeRepository

/** The Home tab, theme detail and collect list, started as the app starts them. */
@RunWith(RobolectricTestRunner::class)
class ThemeScreensTest {
    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, which is read back through server.port.
        server = ContentServer.start(0)
        RequestUtil.baseUrl = "http://127.0.0.1:" + server.port
        // Every data source reports a 1000 ms duration; Robolectric's media player needs such info
        // before it can prepare a source.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // The process-wide page cache would otherwise hold another test's server's themes.
        ThemeListViewModel.cachedThemeList().clear()
    }

    @After
    fun stopServer() {
        server.stop()
        App.instance.boxStore.close()
    }

    /** Runs the main looper (and its frames) until done holds. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // idleFor moves Robolectric's clock 20 ms for frames and delayed posts, while sleep
            // gives background threads real time to post their results; the assert after the loop
            // fails if ten real seconds pass first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    private fun page(pager: ViewPager2, position: Int) =
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView as VideoItemView?

    @Test
    fun homeTileOpensTheDetailOfItsCategoryAlsoAfterRecreation() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Six tiles means the categories have arrived from the server.
        waitFor { controller.get().findViewById<RecyclerView>(R.id.callshow_classify).adapter!!.itemCount == 6 }
        // A recreation hands the kept categories in again, and the reload once more.
        val main = controller.recreate().get()
        val grid = main.findViewById<RecyclerView>(R.id.callshow_classify)
        waitFor { grid.findViewHolderForAdapterPosition(0) != null }
        // The extra 500 ms lets the reload after recreation land before the tiles are compared, so
        // the check sees its outcome rather than the earlier state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        @Suppress("UNCHECKED_CAST")
        val tiles = (grid.adapter as BaseQuickAdapter<TopTab, *>).data.map { it.tabName }
        assertEquals(listOf("美女", "游戏", "风景", "萌宠", "动画", "炫酷"), tiles)

        // The third tile must open the detail screen, passing its category id as the "class"
        // extra.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(ThemeDetailAct::class.java.name, detail.component!!.className)
        assertEquals("4", detail.getStringExtra("class"))
    }

    private fun openDetail() =
        Robolectric.buildActivity(ThemeDetailAct::class.java, Intent().putExtra("class", "2").putExtra("position", 0)).setup().get()

    @Test
    fun detailStoresLikeDownloadAndSetShow() {
        val pager = openDetail().findViewById<ViewPager2>(R.id.theme_pager)
        waitFor { page(pager, 0) != null }
        val page = page(pager, 0)!!
        assertEquals("白裙微笑", page.binding.viewVideoItemOrigin.text.toString())

        page.binding.viewVideoItemSetLike.performClick()
        // Each tap is stored by background work, so its effect is polled through the repository;
        // 201 is the first theme the server serves for this category.
        waitFor { runBlocking { ThemeCollectRepository.getLikedThemes() }.map { it.id } == listOf("201") }
        page.binding.viewVideoItemSetDown.performClick()
        waitFor { runBlocking { ThemeCollectRepository.getDownloadedThemes() }.map { it.id } == listOf("201") }
        page.binding.trialViewVideoItemSetShow.performClick()
        waitFor { ThemeRepository.currentTheme()?.id == "201" }
    }

    @Test
    fun theLastPageLoadsTheNextAndBackLeavesWithNoExitAd() {
        val activity = openDetail()
        val pager = activity.findViewById<ViewPager2>(R.id.theme_pager)
        waitFor { page(pager, 0) != null }
        // Jumping to page 5 without animation reaches the end of the loaded themes, and a count of
        // 7 shows that more themes were appended.
        pager.setCurrentItem(5, false)
        waitFor { pager.adapter!!.itemCount == 7 }
        // Back must finish the screen at once, with no exit dialog in the way.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun collectListShowsALikedThemeOpensItAndDeletesIt() {
        // Likes the second theme of category 3's first page of six through the repository before
        // any screen opens.
        val liked = runBlocking { ThemeRepository.loadThemes("3", 1, 6)!![1].also { ThemeRepository.toggleLike(it) } }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.my_collect).performClick()
        val list = Robolectric.buildActivity(TrialCollectDownloadActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val rcy = list.findViewById<RecyclerView>(R.id.rcy_like)
        waitFor { rcy.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, rcy.adapter!!.itemCount)
        val item = rcy.findViewHolderForAdapterPosition(0)!!.itemView

        item.performClick()
        val detail = Robolectric.buildActivity(ThemeDetailAct::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val pager = detail.findViewById<ViewPager2>(R.id.theme_pager)
        waitFor { page(pager, 0) != null }
        // The detail screen opened from the list starts on the liked theme.
        assertEquals(liked.title, page(pager, 0)!!.binding.viewVideoItemOrigin.text.toString())

        item.findViewById<View>(R.id.iv_delete).performClick()
        waitFor { rcy.adapter!!.itemCount == 0 }
        // the row leaves at the tap; the record is deleted just after
        waitFor { runBlocking { ThemeCollectRepository.getLikedThemes() }.isEmpty() }
    }

    @Test
    fun aQuickSecondTapOnDeleteTakesOffNoOtherTheme() {
        // Two themes are liked so that a wrong second delete would have a remaining like to
        // remove.
        runBlocking { ThemeRepository.loadThemes("3", 1, 6)!!.take(2).forEach { ThemeRepository.toggleLike(it) } }
        val liked = runBlocking { ThemeCollectRepository.getLikedThemes() }.map { it.id }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.my_collect).performClick()
        val list = Robolectric.buildActivity(TrialCollectDownloadActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val rcy = list.findViewById<RecyclerView>(R.id.rcy_like)
        waitFor { rcy.findViewHolderForAdapterPosition(1) != null }
        // The same delete view is kept for both taps, as when a user taps it twice quickly.
        val delete = rcy.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete)

        delete.performClick()
        // the second tap comes once the first theme is unliked, before the list is drawn again
        val end = System.currentTimeMillis() + 5_000
        // Polls the store in real time without idling the looper, so the list is not rebound
        // before the second tap; it stops once one like is left or after five seconds.
        while (runBlocking { ThemeCollectRepository.getLikedThemes() }.size > 1 && System.currentTimeMillis() < end) Thread.sleep(20)
        delete.performClick()
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // After half a second of real and looper time, only the first liked theme may be gone, and
        // one row must remain.
        assertEquals(liked.drop(1), runBlocking { ThemeCollectRepository.getLikedThemes() }.map { it.id })
        assertEquals(1, rcy.adapter!!.itemCount)
    }
}
