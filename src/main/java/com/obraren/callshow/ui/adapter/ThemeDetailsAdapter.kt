/*
 * Keeps its own copy of the theme list, filled only by refreshData from
 * ThemeListViewModel.detailThemes. The caller must call refreshData, and notify the adapter,
 * before the pages change. Each page is a full-size VideoItemView given this adapter. Binding
 * fills a page's text and cover, and every set-show button on it runs setShow in the coroutine
 * scope passed in.
 */
package com.obraren.callshow.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obraren.callshow.R
import com.obraren.callshow.data.model.ThemeData
import com.obraren.callshow.ui.view.VideoItemView
import com.obraren.callshow.vm.ThemeListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ActivityHelper
import unnamed.ThemeRepository
import unnamed.ToastHelper

/**
 * The pages of the theme detail screen, one VideoItemView per theme of ThemeListViewModel's detail
 * list (as of the last refreshData). A page's set-show buttons set its theme as the call show.
 */
class ThemeDetailsAdapter(private val scope: CoroutineScope) : RecyclerView.Adapter<ThemeDetailsAdapter.ViewHolder>() {

    /**
     * Page positions and getTheme read this list, so they stay fixed between refreshData calls.
     */
    private val themes = mutableListOf<ThemeData>()

    class ViewHolder(val videoItemView: VideoItemView) : RecyclerView.ViewHolder(videoItemView)

    /** Takes the detail list as it is now. */
    fun refreshData() {
        // Clearing first makes a second call replace the pages instead of appending to them.
        themes.clear()
        themes.addAll(ThemeListViewModel.detailThemes())
    }

    fun getTheme(position: Int): ThemeData = themes[position]

    override fun getItemCount(): Int = themes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = VideoItemView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.setVideoAdapter(this)
        // ActivityHelper can return null for the view's context, and then the back button does
        // nothing.
        view.binding.viewVideoItemBack.setOnClickListener { ActivityHelper.getActivity(view.context)?.finish() }
        // One listener is shared by all four set-show buttons. It reads the view's data at click
        // time, so a recycled page sets the theme it currently shows.
        val setShow = View.OnClickListener { setShow(view) }
        view.binding.viewVideoItemSetShow.setOnClickListener(setShow)
        view.binding.viewVideoItemSetShowPreview.setOnClickListener(setShow)
        view.binding.trialViewVideoItemSetShow.setOnClickListener(setShow)
        view.binding.trialViewVideoItemSetShowPreview.setOnClickListener(setShow)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val theme = themes[position]
        val view = holder.videoItemView
        view.setData(theme, position)
        view.setMuteIcon()
        view.binding.viewVideoItemAuthor.text = theme.author
        view.binding.viewVideoItemOrigin.text = theme.title
        view.binding.viewVideoItemLike.text = theme.likeCountText
        // The cover is made visible on every bind, so a recycled page starts with its cover
        // showing.
        view.binding.viewVideoItemCover.visibility = View.VISIBLE
        // Glide.with(view) ties the load to the view's lifecycle, and a new load into the same
        // ImageView replaces the earlier one.
        Glide.with(view).load(theme.detailCoverUrl).into(view.binding.viewVideoItemCover)
    }

    private fun setShow(view: VideoItemView) {
        val theme = view.data
        // setCurrentTheme suspends inside the given scope; a false result shows the
        // download-failed message.
        scope.launch {
            if (ThemeRepository.setCurrentTheme(theme)) {
                // The identity check clears isCurrentTheme on every other theme in this list; the
                // chosen theme's own flag is not changed here.
                themes.forEach { if (it !== theme) it.isCurrentTheme = false }
                ToastHelper.show(view.context.getString(R.string.theme_set_show_done))
            } else {
                ToastHelper.show(view.context.getString(R.string.theme_download_failed))
            }
        }
    }
}
