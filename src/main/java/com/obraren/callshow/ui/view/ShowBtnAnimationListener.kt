package com.obraren.callshow.ui.view

import android.view.View
import android.view.animation.Animation

/** Ends the fade-in of a page's set-show button: its group is shown from then on. */
class ShowBtnAnimationListener(private val itemView: VideoItemView) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        itemView.updateSetShowBtnVisibility(View.VISIBLE)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
