/*
 * Shows a two-column grid of theme categories plus buttons that open the collected, downloaded and
 * first-category screens. initView logs an analytics event, asks ThemeListViewModel for the
 * classifications, builds the grid, then wires the click listeners. When the view model reports
 * success, the full tab list is copied into tabList and only tabs with one of six fixed names go
 * into gridTabList, which becomes the adapter's data. A tap on a grid cell or on the title opens
 * ThemeDetailAct with a converted classify value, and the other two buttons open
 * TrialCollectDownloadActivity in different modes.
 */
package com.obraren.callshow.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.base.base.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obraren.callshow.R
import com.obraren.callshow.data.model.TopTab
import com.obraren.callshow.databinding.FragmentShowHomeBinding
import com.obraren.callshow.ui.activity.ThemeDetailAct
import com.obraren.callshow.ui.activity.TrialCollectDownloadActivity
import com.obraren.callshow.ui.adapter.TrialHomeCallshowAdapter
import com.obraren.callshow.ui.view.CustomGridLayoutManager
import com.obraren.callshow.ui.view.ThemeListItemDecoration
import com.obraren.callshow.vm.ThemeListViewModel
import unnamed.ActivityStarter
import unnamed.ClassifyHelper
import unnamed.AnalyticsTracker

class ShowHomeFragment : BaseFragment<FragmentShowHomeBinding>(), View.OnClickListener,
    BaseQuickAdapter.OnItemChildClickListener {


    /**
     * Assigned in initRecycleView; the observer in initCallShowData uses it, so it must be set
     * before the first LiveData delivery.
     */
    lateinit var mCallShowAdapter: TrialHomeCallshowAdapter

    /**
     * Every classification from the view model, in its order; the title button reads its first
     * entry.
     */
    val tabList = mutableListOf<TopTab>()
    /**
     * Subset of tabList shown in the grid; adapter item positions index this list.
     */
    val gridTabList = mutableListOf<TopTab>()

    private val viewModel: ThemeListViewModel by lazy {
        getFragmentScopeViewModel(ThemeListViewModel::class.java)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsTracker.track("来电秀假页面")
        initCallShowData()
        initRecycleView()
        mBinding.callshowTitle.setOnClickListener(this)
        mBinding.myDownload.setOnClickListener(this)
        mBinding.myCollect.setOnClickListener(this)
    }

    /**
       初始化来电秀数据
     */
    private fun initCallShowData() {
        //获取来电秀分类
        viewModel.getThemeClassification()
        // Observed with the fragment as lifecycle owner; a false value leaves both lists and the
        // grid unchanged.
        viewModel.getTopTabLiveData.observe(this) {
            if (it) {
                // Each delivery (a recreation brings more) refills both lists rather than adding to them.
                tabList.clear()
                gridTabList.clear()
                tabList.addAll(viewModel.topTabList)
                // A tab is kept only if its name equals one of the six listed names, so the grid
                // keeps tabList's order and skips every other category.
                tabList.forEach { data ->
                    if (data.tabName == "美女" || data.tabName == "风景" || data.tabName == "炫酷" || data.tabName == "萌宠" || data.tabName == "动画"|| data.tabName == "游戏") {
                        gridTabList.add(data)
                    }
                }
                // Replaces the adapter's data with gridTabList, so item positions from here on
                // match gridTabList, not the tabList passed at construction.
                mCallShowAdapter.setNewData(gridTabList)
            }
        }
    }


    /**
       初始化recycleView
     */
    private fun initRecycleView() {
        // Two spans per row.
        val layoutManager = CustomGridLayoutManager(activity, 2)
        mBinding.callshowClassify.layoutManager = layoutManager
        mBinding.callshowClassify.addItemDecoration(ThemeListItemDecoration())
        mCallShowAdapter = TrialHomeCallshowAdapter(R.layout.trial_home_call_show_classify, tabList)
        mBinding.callshowClassify.adapter = mCallShowAdapter
        mCallShowAdapter.setOnItemChildClickListener(this)
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
    }

    override fun setLayout(): Int = R.layout.fragment_show_home

    companion object {
        const val REQUEST_CODE_SET_LIVEWALLPAPER = 1002
        const val REQUEST_CODE_RING_PERMISSION = 1001
        const val TAG = "ShowHomeFragment"

        fun newInstance(): ShowHomeFragment {
            return ShowHomeFragment()
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.callshow_title -> {
                // Returns before tabList[0] is read when no classifications have arrived yet.
                if (tabList.isEmpty()) return

                // Opens the first classification of the unfiltered list, starting at position 0.
                ActivityStarter.startActivity(
                    requireContext(),
                    ThemeDetailAct::class.java,
                    "class" to ClassifyHelper.convertClassify(tabList[0].classify),
                    "position" to 0
                )
            }

            R.id.my_collect -> {
                // Same activity as the download button; only the mode extra differs, 2 here and 0
                // below.
                ActivityStarter.startActivity(requireActivity(),
                    TrialCollectDownloadActivity::class.java,
                    "mode" to 2)
            }

            R.id.my_download -> {
                ActivityStarter.startActivity(requireActivity(),
                    TrialCollectDownloadActivity::class.java,
                    "mode" to 0)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Empties the view model's shared theme and page caches before the detail screen opens for
        // the tapped category.
        ThemeListViewModel.cachedThemeList().clear()
        ThemeListViewModel.cachedPageList().clear()
        ActivityStarter.startActivity(requireContext(), ThemeDetailAct::class.java,
            "class" to ClassifyHelper.convertClassify(gridTabList[position].classify),
            "position" to 0
        )
    }
}
