package com.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.obraren.callshow.R
import com.obraren.callshow.view.CommonActionBar

/**
 * Title bar of the data-binding screens: the butterknife screens' CommonActionBar (back button,
 * centred title) under the names these screens call, so one bar serves both kinds of screen.
 */
class TitleBar(context: Context, attrs: AttributeSet?) : CommonActionBar(context, attrs) {

    /** Shows the image behind the back button's word. */
    fun setLeftImage(@DrawableRes resId: Int) {
        findViewById<TextView>(R.id.iv_back).setBackgroundResource(resId)
    }

    fun setTitleText(title: String?) {
        setTitle(title)
    }

    fun setLeftImageClickListener(listener: View.OnClickListener?) {
        setBackButtonOnClickListener(listener)
    }
}
