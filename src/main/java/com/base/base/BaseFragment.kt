package com.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Fragment bound to the layout of setLayout; initView runs once its view exists.
 *
 * Visibility: the fragment is visible while it is resumed and not hidden (a host shows one
 * fragment and hides the others). Each time it becomes visible onVisible is called, the first
 * time preceded by onVisibleFirst; each time it stops being visible, onInvisible.
 */
abstract class BaseFragment<VB : ViewDataBinding> : Fragment(), CoroutineScope by MainScope() {

    lateinit var mBinding: VB

    private var visibleNow = false
    private var visibleBefore = false

    abstract fun setLayout(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun onVisibleFirst() {}

    open fun onVisible() {}

    open fun onInvisible() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, setLayout(), container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        setVisibleNow(!isHidden)
    }

    override fun onPause() {
        super.onPause()
        setVisibleNow(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        setVisibleNow(isResumed && !hidden)
    }

    private fun setVisibleNow(visible: Boolean) {
        if (visible == visibleNow) return
        visibleNow = visible
        if (!visible) {
            onInvisible()
            return
        }
        if (!visibleBefore) {
            visibleBefore = true
            onVisibleFirst()
        }
        onVisible()
    }

    /** The view model of this class kept for this fragment. */
    fun <VM : ViewModel> getFragmentScopeViewModel(modelClass: Class<VM>): VM =
        ViewModelProvider(this)[modelClass]

    /** The view model of this class kept for the host activity, shared by its fragments. */
    fun <VM : ViewModel> getActivityScopeViewModel(modelClass: Class<VM>): VM =
        ViewModelProvider(requireActivity())[modelClass]

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
