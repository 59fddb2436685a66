package com.obraren.callshow.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A ConstraintLayout showing one layout (layoutId) through its binding: the layout is inflated into
 * this view and bound as the view is made, then init runs.
 */
abstract class BaseConstraintLayout<VB : ViewDataBinding> : ConstraintLayout {

    lateinit var binding: VB

    abstract val layoutId: Int

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, true)
        init(context, attrs)
    }

    abstract fun init(context: Context, attrs: AttributeSet?)
}
