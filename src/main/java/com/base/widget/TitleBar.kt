package com.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.obraren.callshow.R

/** Title row of a page: an image at the start (usually "back") and the page title in the middle. */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val leftImage = ImageView(context)
    private val titleText = TextView(context)

    init {
        val size = resources.getDimensionPixelSize(R.dimen.title_bar_height)
        leftImage.scaleType = ImageView.ScaleType.CENTER
        leftImage.contentDescription = context.getString(R.string.action_back)
        addView(leftImage, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        titleText.textSize = 17f
        titleText.setTextColor(ContextCompat.getColor(context, R.color.text_main))
        addView(titleText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setLeftImage(@DrawableRes resId: Int) {
        leftImage.setImageResource(resId)
    }

    fun setTitleText(text: String) {
        titleText.text = text
    }

    fun setLeftImageClickListener(listener: View.OnClickListener) {
        leftImage.setOnClickListener(listener)
    }
}
