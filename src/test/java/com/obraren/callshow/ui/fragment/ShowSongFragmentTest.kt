/*
 * Robolectric tests that drive MainActivity's song tab against a local ContentServer and read
 * results from the rows of its RecyclerView. Setup points RequestUtil.baseUrl at the server's
 * port, gives every media source a fixed duration and grants the overlay permission before the
 * activity is built and the tab is clicked. Searches and downloads finish on other threads, so
 * waitFor advances the main looper in small steps with short real sleeps until a condition holds.
 * The tests cover setting a ringtone, removing the fragment mid-download, the permission dialogs,
 * the 48-hour refusal window kept in AppSettings, repeated keywords and analytics counts.
 */
package com.obraren.callshow.ui.fragment

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obraren.callshow.R
import com.obraren.callshow.ui.activity.MainActivity
import com.obraren.callshow.ui.dialog.TrialCommonDialog
import com.obraren.callshow.util.RequestUtil
import contentserver.ContentServer
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import unnamed.AppSettings

/** The Song tab's ring search, preview and set as ringtone. */
@RunWith(RobolectricTestRunner::class)
class ShowSongFragmentTest {
    private lateinit var server: ContentServer
    private lateinit var main: MainActivity
    private lateinit var list: RecyclerView

    @Before
    fun openSongTab() {
        // Port 0 lets the system pick a free port, which is read back from server.port, so tests
        // never clash over a fixed port.
        server = ContentServer.start(0)
        RequestUtil.baseUrl = "http://127.0.0.1:" + server.port
        // Each data source the player is given reports 1000 ms of length and no preparation delay,
        // so previews prepare and play without real audio.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowSettings.setCanDrawOverlays(true)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_song).performClick()
        list = main.findViewById(R.id.song_list)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Polls for up to 10 seconds: each turn runs 20 ms of the main looper's fake time, then sleeps
     * 5 ms of real time so server and worker threads can progress. The final assertTrue makes a
     * timeout fail the test instead of returning quietly.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    /**
     * Only rows currently laid out have a view holder; for any other position the !! throws.
     */
    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /** Types the keyword and returns the titles listed. */
    private fun search(keyword: String): List<String> {
        main.findViewById<EditText>(R.id.search_button).setText(keyword)
        // Setting the text starts the search; waiting for a first bound row means a keyword with
        // no match times out rather than giving an empty list.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        // Every position is read through row(), so all results must be laid out at once.
        return (0 until list.adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.tv_ring_name).text.toString() }
    }

    /** Taps the row (it starts playing and shows its set button), then that button. */
    private fun tapSet(position: Int) {
        row(position).performClick()
        // Polled, since the button may appear only once the tap's work has run on the main looper.
        waitFor { row(position).findViewById<View>(R.id.bt_ring_set).visibility == View.VISIBLE }
        row(position).findViewById<View>(R.id.bt_ring_set).performClick()
    }

    @Test
    fun searchListsMatchingRingsAndSetsOneAsRingtone() {
        // The keyword must match exactly two rings, in this order.
        assertEquals(listOf("城市夜色", "晚风轻拂"), search("晚"))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        tapSet(1)

        // Setting involves a download, so the system's default ringtone is polled until it is set.
        waitFor { RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE) != null }
        // "tab1" is the song tab fragment's tag; the trial dialog must be one of its child
        // fragments once the ringtone is set.
        val fragment = main.supportFragmentManager.findFragmentByTag("tab1")!!
        assertNotNull(fragment.childFragmentManager.findFragmentByTag(TrialCommonDialog.TAG))
    }

    @Test
    fun leavingWhileTheRingDownloadsDoesNotCrash() {
        search("晚")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val fragment = main.supportFragmentManager.findFragmentByTag("tab1")!!
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Exceptions on background threads reach the default handler, not this thread, so they are
        // gathered here and checked at the end.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            tapSet(1)
            main.supportFragmentManager.beginTransaction().remove(fragment).commitNow() // the user leaves
            // The download counts as done when the ringtones folder holds a file as long as the
            // served tone.aac; the path is relative to the working directory.
            val size = File("stubs/contentserver/media/tone.aac").length()
            waitFor { main.getExternalFilesDir(Environment.DIRECTORY_RINGTONES)!!.listFiles()!!.any { it.length() == size } }
            // The real sleep and a further idle let callbacks arriving after the file is written
            // run against the removed fragment, so any crash they cause is recorded before the
            // check.
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf<Throwable>(), crashes)
        } finally {
            // Restored in finally so a failed assertion does not leave the collector installed for
            // later tests.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun permissionGatesAndTheRefusalWindowOf48Hours() {
        search("晚")
        // without the overlay permission: the explaining dialog
        ShadowSettings.setCanDrawOverlays(false)
        tapSet(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        // Clearing the latest dialog lets the null check below tell whether a new one appeared.
        ShadowAlertDialog.reset()
        ShadowSettings.setCanDrawOverlays(true)

        // A refusal recorded 47 hours ago lies one hour inside the 48-hour window.
        AppSettings.setStoreDeniedPermission(System.currentTimeMillis() - 47 * 3600_000L)
        row(0).findViewById<View>(R.id.bt_ring_set).performClick()
        // inside the window: only a hint, neither the storage dialog nor a request
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(null, shadowOf(main).lastRequestedPermission)

        // past the window: the storage dialog, the system request, a refusal starts a new window
        AppSettings.setStoreDeniedPermission(System.currentTimeMillis() - 49 * 3600_000L)
        row(0).findViewById<View>(R.id.bt_ring_set).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(main).lastRequestedPermission
        // Robolectric records permission requests but does not answer them, so the refusal is
        // delivered by calling onRequestPermissionsResult with the captured request's code and
        // permissions.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        // The stored refusal time must have been reset to now, within the last minute.
        assertTrue(System.currentTimeMillis() - AppSettings.getStoreDeniedPermission() < 60_000L)
    }

    @Test
    fun anEarlierRefusalDoesNotBlockARingOnceThePermissionIsHeld() {
        search("晚")
        // A refusal one hour ago is inside the window, yet with the permission held the ring must
        // still be set.
        AppSettings.setStoreDeniedPermission(System.currentTimeMillis() - 3600_000L)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        tapSet(1)
        waitFor { RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE) != null }
    }

    @Test
    fun aRepeatedKeywordIsNotSearchedAgain() {
        search("晚")
        val fragment = main.supportFragmentManager.findFragmentByTag("tab1") as ShowSongFragment
        val cancel = main.findViewById<TextView>(R.id.cancel_button)
        cancel.performClick() // back to the theme grid
        cancel.performClick() // search mode again, same keyword
        // The fragment's Job has no active child coroutine, so re-entering search mode with the
        // same keyword launched nothing.
        assertFalse(fragment.coroutineContext[Job]!!.children.any { it.isActive })
        main.findViewById<EditText>(R.id.search_button).setText("风")
        // A new keyword launches a search at once, checked here before any looper turn.
        assertTrue(fragment.coroutineContext[Job]!!.children.any { it.isActive })
    }

    @Test
    fun aShorterNewSearchForgetsTheRowCheckedBefore() {
        search("晚")
        // Row 1 is checked in the two-row list.
        row(1).performClick()
        // "晚风" leaves a single row, so the checked position 1 is past the new list's end.
        main.findViewById<EditText>(R.id.search_button).setText("晚风")
        waitFor { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        tapSet(0)
    }

    @Test
    fun showingTheTabAgainLoadsTheTopTabsOnce() {
        // Counts log lines under the AnalyticsTracker tag whose message starts with "顶栏分类-", each
        // taken as one load of the top tabs.
        fun shown() = ShadowLog.getLogsForTag("AnalyticsTracker").count { it.msg.startsWith("顶栏分类-") }
        waitFor { shown() == 1 }
        repeat(2) {
            main.findViewById<View>(R.id.tab_home).performClick()
            main.findViewById<View>(R.id.tab_song).performClick()
        }
        // The first showing plus two returns to the tab give three.
        waitFor { shown() >= 3 }
        // A second of fake looper time, a real sleep and a last idle give delayed or background
        // work the chance to log again, so the equality catches any extra load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, shown())
    }
}
