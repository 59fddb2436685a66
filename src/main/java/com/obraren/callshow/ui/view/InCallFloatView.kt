package com.obraren.callshow.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.obraren.callshow.R

/**
 * The small window shown over other apps while a call goes on and its screen is left: the call's
 * state or time; a tap returns to the call screen.
 */
@SuppressLint("ViewConstructor")
class InCallFloatView(context: Context) : AppCompatTextView(context) {

    init {
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundResource(R.drawable.bg_call_float)
    }

    fun setTips(tips: String?) {
        text = tips
    }
}
