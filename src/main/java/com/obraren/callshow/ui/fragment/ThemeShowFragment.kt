/*
 * Builds a vertical ViewPager2 of theme pages and moves one VideoPlayerView into whichever page is
 * selected. initView reads the arguments set by newInstance and makes the player and pager. It
 * then either asks the view model for the first page or, when the class is already cached, copies
 * it into the detail list and shows it at once. Each successful load reaches showThemes through
 * getThemeLiveData. The lifecycle callbacks pause, resume and release the one player.
 */
package com.obraren.callshow.ui.fragment

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.base.base.BaseFragment
import com.obraren.callshow.R
import com.obraren.callshow.databinding.FragmentThemeShowBinding
import com.obraren.callshow.ui.adapter.ThemeDetailsAdapter
import com.obraren.callshow.ui.media.VideoPlayerView
import com.obraren.callshow.ui.view.VideoItemView
import com.obraren.callshow.vm.ThemeListViewModel

/**
 * The theme detail pages: swipes (up and down) through the themes of ThemeListViewModel's detail
 * list, from the theme at "position": the themes loaded for the class ("" the collect / download
 * list shown last). A class whose themes are not loaded yet is loaded first, and its next page when
 * the last theme is reached. One player plays the video of the page shown.
 */
class ThemeShowFragment : BaseFragment<FragmentThemeShowBinding>() {

    private var themeClass = ""
    private var startPosition = 0
    private var started = false
    /**
     * -1 matches no page, so the first play call never takes the early return.
     */
    private var playingPosition = -1
    private var playingView: VideoItemView? = null
    private lateinit var adapter: ThemeDetailsAdapter
    private lateinit var playerView: VideoPlayerView

    private val viewModel: ThemeListViewModel by lazy {
        getFragmentScopeViewModel(ThemeListViewModel::class.java)
    }

    override fun setLayout(): Int = R.layout.fragment_theme_show

    override fun initView(savedInstanceState: Bundle?) {
        themeClass = requireArguments().getString(ARG_CLASS, "")
        startPosition = requireArguments().getInt(ARG_POSITION, 0)
        playerView = VideoPlayerView(requireContext())
        playerView.setIsMute(VideoItemView.isMute)
        adapter = ThemeDetailsAdapter(this)
        mBinding.themePager.orientation = ViewPager2.ORIENTATION_VERTICAL
        mBinding.themePager.adapter = adapter
        mBinding.themePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Posted because the page's holder may not be laid out yet when selection fires;
                // play does nothing if the holder is missing.
                mBinding.themePager.post { play(position) }
                // Reaching the last page asks for the class's next page; with the empty class no
                // further pages are requested.
                if (position == adapter.itemCount - 1 && themeClass.isNotEmpty()) {
                    viewModel.getThemeList(themeClass, true)
                }
            }
        })
        viewModel.getThemeLiveData.observe(viewLifecycleOwner) { if (it) showThemes() }
        // An uncached class is loaded first and shown when getThemeLiveData turns true.
        if (ThemeListViewModel.cachedThemeList()[themeClass] == null) {
            viewModel.getThemeList(themeClass, false)
        } else {
            ThemeListViewModel.emitTheme(themeClass)
            showThemes()
        }
    }

    private fun showThemes() {
        adapter.refreshData()
        adapter.notifyDataSetChanged()
        // The jump to startPosition happens once, so later pages only extend the list without
        // moving the pager back.
        if (!started && adapter.itemCount > 0) {
            started = true
            mBinding.themePager.setCurrentItem(startPosition, false)
            mBinding.themePager.post { play(mBinding.themePager.currentItem) }
        }
    }

    /** Moves the player onto the page at position and plays its theme (the downloaded video if there is one). */
    private fun play(position: Int) {
        // ViewPager2's first child is its inner RecyclerView; the lookup gives null for a page not
        // laid out, and play then returns.
        val recyclerView = mBinding.themePager.getChildAt(0) as RecyclerView
        val holder = recyclerView.findViewHolderForAdapterPosition(position) as? ThemeDetailsAdapter.ViewHolder ?: return
        val view = holder.videoItemView
        // Reselecting the page already playing does not restart its video.
        if (view === playingView && position == playingPosition) return
        playingView?.removeStateListener()
        (playerView.parent as? ViewGroup)?.removeView(playerView)
        // Index 0 puts the player beneath the page's other children.
        view.binding.viewVideoItemVideoParent.addView(playerView, 0)
        view.setPlayerView(playerView)
        playingView = view
        playingPosition = position
        val theme = adapter.getTheme(position)
        playerView.play(if (theme.isDown) theme.path else theme.videoUrl, position)
    }

    override fun onResume() {
        super.onResume()
        VideoItemView.isPlayerNoVisible = false
        // Passing true clears the forced pause set in onPause, so the video plays again once it is
        // prepared.
        playerView.onResume(true)
    }

    override fun onPause() {
        super.onPause()
        VideoItemView.isPlayerNoVisible = true
        playerView.forcePause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released with the view; initView makes a new one for the next view.
        playerView.release()
    }

    companion object {
        private const val ARG_CLASS = "class"
        private const val ARG_POSITION = "position"

        /**
         * Storing the values in the arguments keeps them across fragment recreation.
         */
        fun newInstance(themeClass: String, position: Int): ThemeShowFragment {
            val fragment = ThemeShowFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_CLASS, themeClass)
                putInt(ARG_POSITION, position)
            }
            return fragment
        }
    }
}
