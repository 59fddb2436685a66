package com.base.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Activity bound to one layout: onCreate sets it as the content, keeps its binding in mBinding and
 * then calls initView. Coroutines launched from it run on the main thread and are cancelled in
 * onDestroy.
 */
abstract class SimpleActivity<VB : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
    AppCompatActivity(), CoroutineScope by MainScope() {

    lateinit var mBinding: VB

    open fun setLayout(): Int = layoutId

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, setLayout())
        initView(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
