package com.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets

/**
 * Stands where the status bar is: as tall as the status bar when the page is laid out under it
 * (the window's top inset), no height when the page starts below it.
 */
class StatusView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var statusBarHeight = 0

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        @Suppress("DEPRECATION")
        val top = insets.systemWindowInsetTop
        if (top != statusBarHeight) {
            statusBarHeight = top
            requestLayout()
        }
        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), statusBarHeight)
    }
}
