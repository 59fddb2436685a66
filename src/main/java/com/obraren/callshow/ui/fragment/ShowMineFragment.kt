/*
 * Provides a screen of rows that each open a separate activity. initView makes this fragment the
 * click listener of five views, and onClick picks the target activity by view id and starts it
 * through ActivityStarter with no extras.
 */
package com.obraren.callshow.ui.fragment

import android.os.Bundle
import android.view.View
import com.base.base.BaseFragment
import com.obraren.callshow.R
import com.obraren.callshow.databinding.FragmentShowMineBinding
import com.obraren.callshow.ui.activity.FeedbackActivity
import com.obraren.callshow.ui.activity.FixToolActivity
import com.obraren.callshow.ui.activity.PrivacyPolicyActivity
import com.obraren.callshow.ui.activity.ServiceListActivity
import com.obraren.callshow.activity.StoreSettingActivity
import unnamed.ActivityStarter

class ShowMineFragment : BaseFragment<FragmentShowMineBinding>(), View.OnClickListener {

    /**
     * Only these five views are routed to onClick; an id outside the when branches does nothing.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvUtil.setOnClickListener(this)
        mBinding.itemFeedback.setOnClickListener(this)
        mBinding.itemPrivacyPolicy.setOnClickListener(this)
        mBinding.itemCommon.setOnClickListener(this)
        mBinding.itemServiceList.setOnClickListener(this)
    }

    override fun setLayout(): Int = R.layout.fragment_show_mine

    override fun onVisibleFirst() {
        super.onVisibleFirst()
    }

    companion object {
        const val TAG = "ShowMineFragment"

        /**
         * Creates the fragment with no arguments, so nothing is placed in a Bundle.
         */
        fun newInstance(): ShowMineFragment {
            return ShowMineFragment()
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tv_util -> {
                // Skips the launch if the fragment has no context, as when it is detached, instead
                // of throwing the way requireContext would.
                context?.let {
                    ActivityStarter.startActivity(it, FixToolActivity::class.java)
                }
            }
            R.id.item_common -> {
                context?.let {
                    ActivityStarter.startActivity(it, StoreSettingActivity::class.java)
                }
            }
            R.id.item_feedback -> {
                context?.let {
                    ActivityStarter.startActivity(it, FeedbackActivity::class.java)
                }
            }
            R.id.item_privacy_policy -> {
                context?.let {
                    ActivityStarter.startActivity(it, PrivacyPolicyActivity::class.java)
                }
            }
            R.id.item_service_list -> {
                context?.let {
                    ActivityStarter.startActivity(it, ServiceListActivity::class.java)
                }
            }
        }
    }
}
