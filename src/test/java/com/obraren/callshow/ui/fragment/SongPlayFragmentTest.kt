/*
 * Robolectric tests for the player tab, opened through MainActivity against a ContentServer that
 * serves either the shared data folder or a temporary one written by the test. Every test must
 * call openTab first, because it creates the server that the @After method stops. Touch events
 * sent to the page layout stand for swipes and taps, and song() reads the title shown. waitFor
 * advances the main looper in small steps with real sleeps so network and player work can finish.
 */
package com.obraren.callshow.ui.fragment

import android.Manifest
import android.media.RingtoneManager
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.obraren.callshow.R
import com.obraren.callshow.ui.activity.MainActivity
import com.obraren.callshow.util.RequestUtil
import contentserver.ContentServer
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import unnamed.AppSettings

/** The ring player tab: pages of a category's songs, swipes, play / pause, set as ringtone. */
@RunWith(RobolectricTestRunner::class)
class SongPlayFragmentTest {
    private lateinit var server: ContentServer
    private lateinit var main: MainActivity
    private lateinit var fragment: SongPlayFragment

    private fun openTab(data: File) {
        // listen(0) binds a free port chosen by the system, read back through server.port.
        server = ContentServer(data).apply { listen(0) }
        RequestUtil.baseUrl = "http://127.0.0.1:" + server.port
        // Every source plays as a 1000 ms clip with no preparation delay, so the player can report
        // playing without real audio.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_play).performClick()
        // "tab2" is the tag the play tab's fragment is added under.
        fragment = main.supportFragmentManager.findFragmentByTag("tab2") as SongPlayFragment
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    private fun song() = main.findViewById<TextView>(R.id.ring_song).text.toString()

    /** A horizontal swipe over the page, from x to x + dx. */
    private fun swipe(dx: Float) {
        val layout = main.findViewById<View>(R.id.layout)
        val downTime = SystemClock.uptimeMillis()
        // All three events share the down time and y = 1; only x changes, by dx, so a negative dx
        // is a leftward swipe, which the tests use for the next song.
        layout.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 200f, 1f, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_MOVE, 200f + dx, 1f, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 100, MotionEvent.ACTION_UP, 200f + dx, 1f, 0))
    }

    /** A tap on the page: down and up at one spot, no move. */
    private fun tap() {
        val layout = main.findViewById<View>(R.id.layout)
        val downTime = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 200f, 1f, 0))
        // With no move between down and up, the page sees no horizontal travel.
        layout.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_UP, 200f, 1f, 0))
    }

    private fun allowSetRing() {
        // Both are granted so setting a ring meets neither the overlay dialog nor the storage
        // dialog.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
    }

    @Test
    fun playsTheFirstCategorySwipesPausesAndSetsTheRingtone() {
        openTab(File("stubs/contentserver"))
        // the first category (热门铃声) plays from position 1; a left swipe plays the next song
        waitFor { song() == "来电铃音" && fragment.mMainAudioPlayer.isPlaying() }
        swipe(-100f)
        waitFor { song() == "夏日微风" && fragment.mMainAudioPlayer.isPlaying() }

        // play_status toggles: the first click pauses, the second resumes.
        main.findViewById<View>(R.id.play_status).performClick()
        assertFalse(fragment.mMainAudioPlayer.isPlaying())
        main.findViewById<View>(R.id.play_status).performClick()
        assertTrue(fragment.mMainAudioPlayer.isPlaying())

        allowSetRing()
        main.findViewById<View>(R.id.set_ring).performClick()
        waitFor { RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE) != null }
    }

    @Test
    fun aRightSwipePlaysThePreviousSongAndATapAfterASwipeChangesNothing() {
        openTab(File("stubs/contentserver"))
        waitFor { song() == "来电铃音" }
        swipe(-100f)
        // Swipes take effect at once, so titles are asserted without waiting.
        assertEquals("夏日微风", song())
        tap()
        assertEquals("夏日微风", song())
        swipe(100f)
        assertEquals("来电铃音", song())
    }

    @Test
    fun anEarlierRefusalDoesNotBlockSettingTheRingOnceThePermissionIsHeld() {
        openTab(File("stubs/contentserver"))
        waitFor { song() == "来电铃音" }
        // A refusal an hour old is inside the refusal window, but with both permissions held the
        // ringtone must still be set.
        AppSettings.setStoreDeniedPermission(System.currentTimeMillis() - 3600_000L)
        allowSetRing()
        main.findViewById<View>(R.id.set_ring).performClick()
        waitFor { RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE) != null }
    }

    @Test
    fun leavingWhileTheRingDownloadsDoesNotCrash() {
        openTab(File("stubs/contentserver"))
        waitFor { song() == "来电铃音" }
        allowSetRing()
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Background-thread exceptions reach the default handler, so they are gathered here
        // instead of being lost.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            main.findViewById<View>(R.id.set_ring).performClick()
            main.supportFragmentManager.beginTransaction().remove(fragment).commitNow() // the user leaves
            val size = File("stubs/contentserver/media/tone.aac").length()
            // Done when a file in the ringtones folder matches the served tone.aac in length.
            waitFor { main.getExternalFilesDir(Environment.DIRECTORY_RINGTONES)!!.listFiles()!!.any { it.length() == size } }
            // The sleep and idle give late callbacks a chance to run against the removed fragment
            // before the crash list is checked.
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf<Throwable>(), crashes)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun swipesWrapPastThePageAndLoadTheNextPage() {
        // one category of 25 songs: pages of 20 and 5
        val data = Files.createTempDirectory("rings").toFile()
        // Each ring line carries the title "song<i>" in its fourth field, for i from 0 to 24, all
        // under category 9.
        File(data, "content.txt").writeText("ring-classify|9|全部\n" +
            (0 until 25).joinToString("") { "ring|9|$it|song$it|singer|words|30|1\n" })
        openTab(data)
        // The folder is removed once the tab is open; the rest of the test expects to run without
        // it.
        data.deleteRecursively()
        // Playback starts at position 1, so song1 plays first and song0 is skipped.
        waitFor { song() == "song1" }
        // 18 left swipes move from song1 to song19, the last of the first page of 20.
        repeat(18) { swipe(-100f) }
        assertEquals("song19", song())
        swipe(-100f) // past the page: position wraps, page 2 loads and plays from position 1
        waitFor { song() == "song21" }
        // mPage reads 3 after the second page and 4 after the request past the last, so it
        // advances with each page asked for.
        assertEquals(3, fragment.mPage)

        swipe(100f)
        // song21 is position 1 of the second page, so one right swipe reaches song20 at position
        // 0.
        assertEquals("song20", song())
        swipe(100f) // nothing before the page's first song
        assertEquals("song20", song())
        // Four more left swipes go from song20 to song24, the fifth and last song of the short
        // page.
        repeat(4) { swipe(-100f) }
        assertEquals("song24", song())
        swipe(-100f) // the short page's end: the next page (none left) instead of a song past the list
        waitFor { fragment.mPage == 4 }
        assertEquals("song24", song())
    }
}
