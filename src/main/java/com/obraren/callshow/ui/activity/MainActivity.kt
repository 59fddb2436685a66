package com.obraren.callshow.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.obraren.callshow.R
import com.obraren.callshow.ui.fragment.ShowHomeFragment
import com.obraren.callshow.ui.fragment.ShowMineFragment
import com.obraren.callshow.ui.fragment.ShowSongFragment
import com.obraren.callshow.ui.fragment.SongPlayFragment

/**
 * Main screen: a bottom bar of four tabs (Home, Song, ring player, Mine) over one container.
 * Choosing a tab shows its fragment (made on first choice) and hides the others; the fragments'
 * BaseFragment visibility callbacks follow from that.
 */
class MainActivity : AppCompatActivity() {

    /** Each tab's fragment, in bar order. */
    private val tabFragments: List<() -> Fragment> = listOf(
        { ShowHomeFragment.newInstance() },
        { ShowSongFragment.newInstance() },
        { SongPlayFragment.newInstance() },
        { ShowMineFragment.newInstance() },
    )

    private lateinit var tabs: List<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabs = listOf(R.id.tab_home, R.id.tab_song, R.id.tab_play, R.id.tab_mine).map { findViewById(it) }
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { selectTab(index) } }
        selectTab(savedInstanceState?.getInt(KEY_TAB) ?: 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB, tabs.indexOfFirst { it.isSelected })
    }

    private fun selectTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.indices.forEach { i ->
            val fragment = supportFragmentManager.findFragmentByTag(TAB_TAG + i)
            when {
                fragment == null && i == index ->
                    transaction.add(R.id.main_container, tabFragments[i](), TAB_TAG + i)
                fragment == null -> {}
                i == index -> transaction.show(fragment)
                else -> transaction.hide(fragment)
            }
            tabs[i].isSelected = i == index
        }
        transaction.commitNowAllowingStateLoss()
    }

    companion object {
        private const val TAB_TAG = "tab"
        private const val KEY_TAB = "selected_tab"
    }
}
