/*
 * Lists either downloaded or liked themes in a three-column grid, chosen by the "mode" intent
 * extra. initView builds the adapter first, and every onResume reloads the list on the IO
 * dispatcher and hands it to the adapter on the main thread, so returning to the page shows
 * changes made elsewhere.
 */
package com.obraren.callshow.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.base.base.BaseActivity
import com.obraren.callshow.R
import com.obraren.callshow.data.model.ThemeData
import com.obraren.callshow.databinding.ActivityCollectDownloadBinding
import com.obraren.callshow.ui.adapter.MineLikeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ThemeCollectRepository

class TrialCollectDownloadActivity :
    BaseActivity<ActivityCollectDownloadBinding>() {

    private lateinit var mThemeList: List<ThemeData>
    private lateinit var mAdapter: MineLikeAdapter
    /**
     * 0 or 1, and the default 0 when the extra is missing, select downloads; 2 or more select
     * likes, and the same threshold picks the title.
     */
    private var mode: Int = 0


    override fun setLayout(): Int {
        return R.layout.activity_collect_download
    }

    override fun initView(savedInstanceState: Bundle?) {
        mode = intent.getIntExtra("mode", 0)
        // getData writes to mAdapter, so the adapter must be built here before the first load.
        initView()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onResume() {
        super.onResume()
        launch(Dispatchers.IO) {
            getData()
        }
    }

    private suspend fun getData() {
        if (mode <= 1) {
            mThemeList = ThemeCollectRepository.getDownloadedThemes()
        } else {
            mThemeList = ThemeCollectRepository.getLikedThemes()
        }

        // The adapter also receives the mode.
        withContext(Dispatchers.Main) { mAdapter.setData(mThemeList, mode) }
    }

    private fun initView() {
        setStatusBarDarkFont(true)
        initActionBar()
        val gridLayoutManager = GridLayoutManager(this, 3)
        mAdapter = MineLikeAdapter(this)
        mBinding.rcyLike.layoutManager = gridLayoutManager
        mBinding.rcyLike.adapter = mAdapter
    }

    private fun initActionBar() {
        mBinding.titleBar.setLeftImage(R.drawable.action_bar_back_black)
        mBinding.titleBar.setTitleText(if (mode > 1) "" else "")
        mBinding.titleBar.setLeftImageClickListener {
            finish()
        }
    }
}
