package com.base.base

import androidx.core.view.WindowCompat
import androidx.databinding.ViewDataBinding

/**
 * SimpleActivity whose layout comes from setLayout.
 */
abstract class BaseActivity<VB : ViewDataBinding> : SimpleActivity<VB>(0) {

    abstract override fun setLayout(): Int

    /** Dark status bar text and icons, for a light page; false gives light ones. */
    fun setStatusBarDarkFont(darkFont: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkFont
    }
}
