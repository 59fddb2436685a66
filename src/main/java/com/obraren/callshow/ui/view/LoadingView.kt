/*
 * Inflates view_loading through BaseConstraintLayout and switches between its spinner and its
 * message. Each show call first makes the whole view visible, so a caller can hide it and show it
 * again with either call. The spinner and the message are never both visible, since each call
 * hides the other one.
 */
package com.obraren.callshow.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.obraren.callshow.R
import com.obraren.callshow.databinding.ViewLoadingBinding

/** Shows that something is loading (a spinner), or a message in its place. */
class LoadingView : BaseConstraintLayout<ViewLoadingBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override val layoutId: Int
        get() = R.layout.view_loading

    /**
     * No attributes are read and nothing else is set up.
     */
    override fun init(context: Context, attrs: AttributeSet?) {}

    fun showLoading() {
        visibility = View.VISIBLE
        binding.loadingProgress.visibility = View.VISIBLE
        binding.loadingMessage.visibility = View.GONE
    }

    fun showMessage(message: String) {
        visibility = View.VISIBLE
        binding.loadingProgress.visibility = View.GONE
        binding.loadingMessage.text = message
        binding.loadingMessage.visibility = View.VISIBLE
    }
}
