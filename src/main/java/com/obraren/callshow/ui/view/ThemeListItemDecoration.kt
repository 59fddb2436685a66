package com.obraren.callshow.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obraren.callshow.R

/** The gap around each tile of a theme or category grid. */
class ThemeListItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = parent.resources.getDimensionPixelSize(R.dimen.theme_list_item_gap)
        outRect.set(gap, gap, gap, gap)
    }
}
