/*
 * Shows either a grid of call-show themes or a ring search list, and switches between them by the
 * search text and the cancel button. Non-blank text hides the grid and runs a keyword search whose
 * results fill the list. Tapping a row checks it and loads its audio into one shared looping
 * player. Its set button goes through permission checks, downloads the audio if it is not cached,
 * and sets it as the system ringtone. The theme grid reloads from ThemeListViewModel each time the
 * fragment becomes visible, and the player is set up in onCreate, paused on stop or hide, and
 * released in onDestroy.
 */
package com.obraren.callshow.ui.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.base.BaseFragment
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obraren.callshow.R
import com.obraren.callshow.data.model.SearchDiyMusicList.DataBean.ListBean
import com.obraren.callshow.databinding.FragmentShowSongBinding
import com.obraren.callshow.ui.activity.ContactModifyActivity
import com.obraren.callshow.ui.activity.ThemeDetailAct
import com.obraren.callshow.ui.adapter.ThemeListAdapter
import com.obraren.callshow.ui.adapter.TrialSearchRingAdapter
import com.obraren.callshow.ui.dialog.PermissionStrongDialog
import com.obraren.callshow.ui.dialog.TrialCommonDialog
import com.obraren.callshow.ui.view.CustomGridLayoutManager
import com.obraren.callshow.ui.view.ThemeListItemDecoration
import com.obraren.callshow.util.SystemUtil
import com.obraren.callshow.vm.RingViewModel
import com.obraren.callshow.vm.ThemeListViewModel
import java.io.File
import kotlinx.coroutines.launch
import unnamed.ActivityStarter
import unnamed.AppInfoHelper
import unnamed.AppOpsChecker
import unnamed.AppSettings
import unnamed.ClassifyHelper
import unnamed.Downloader
import unnamed.FragmentHelper
import unnamed.PermissionChecker
import unnamed.PermissionRequester
import unnamed.RingCache
import unnamed.AudioPlayer
import unnamed.StoragePaths

class ShowSongFragment : BaseFragment<FragmentShowSongBinding>(), View.OnClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

    /**
     * True while the ring list pane is shown; the text watcher and onClick always change it
     * together with the button label and pane visibility.
     */
    var hasSearch: Boolean = false

    private val viewModel by lazy {
        getFragmentScopeViewModel(ThemeListViewModel::class.java)
    }

    private val ringModel by lazy {
        getFragmentScopeViewModel(RingViewModel::class.java)
    }

    /**
     * One player for all rows; ringPlayIndex records which row's audio it last loaded.
     */
    private val ringPlayer = AudioPlayer()
    /**
     * Last keyword sent to the search, kept so that a repeat of the same non-empty text is
     * dropped.
     */
    private var mSearchKeyword = ""
    /**
     * Page passed to the search; when it is 1 initRingData replaces the list, and any other value
     * makes it append.
     */
    private var mPage = 1
    private val mPageSize = 20

    private val mRingList = ArrayList<ListBean>()
    private lateinit var mAdapter: TrialSearchRingAdapter
    private lateinit var mThemeListAdapter: ThemeListAdapter
    /**
     * Index in mRingList of the checked row, or -1 when no row is checked.
     */
    private var searchRingPosition = -1
    private var ringPlayIndex = -1

    /**
     * First gate: if AppOpsChecker does not report every permission, the strong permission dialog
     * is shown and nothing else happens.
     */
    private fun requestPermission(musicData: ListBean) {
        if (!AppOpsChecker.hasAllPermissions(activity)) {
            PermissionStrongDialog(PermissionStrongDialog.ringType(), this).show(parentFragmentManager)
            return
        }
        setRing(musicData)
    }

    //设置铃声
    private fun setRing(musicData: ListBean) {
        // Nothing happens when FragmentHelper.host gives null.
        FragmentHelper.host(this) ?: return
        //距上次拒绝权限不足48小时且仍无权限，提示前往系统设置
        if (!PermissionChecker.hasStoragePermission(requireActivity()) &&
            System.currentTimeMillis() - AppSettings.getStoreDeniedPermission() < 172800000L) {
            ToastUtils.showLong("请前往系统设置开启来电秀的必要权限")
            return
        }
        // Reaching here without storage permission means no denial was recorded inside the window,
        // so the dialog is shown and its positive button starts the request.
        if (!PermissionChecker.hasStoragePermission(requireActivity())) {
            AlertDialog.Builder(requireActivity())
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("温馨提示")
                .setMessage("设置当前铃声，需获取您的存储权限。\n获取存储权限：\n用于数据存储，存储来电秀视频、音乐等内容到手机\n若您已授权或不同意获取相关权限，可忽略此提示。")
                .setPositiveButton("获取权限") { _, _ ->
                    setRingPermission(musicData)
                }
                .setNegativeButton("忽略") { dialog, _ ->
                    dialog.dismiss()
                }.create().show()
            return
        }
        setRingPermissionGrated(musicData)
    }

    /**
     * A grant goes straight on to the ringtone step; a denial stores the current time, which
     * setRing compares against to skip the dialog for a while.
     */
    private fun setRingPermission(musicData: ListBean) {
        PermissionRequester.Factory
            .create(PermissionChecker.storagePermissions())
            .setCallback(object : PermissionRequester.Callback {
                override fun onGranted() {
                    setRingPermissionGrated(musicData)
                }

                override fun onDenied() {
                    AppSettings.setStoreDeniedPermission(System.currentTimeMillis())
                }
            })
            .request(requireActivity())
    }

    private fun setRingPermissionGrated(musicData: ListBean) {
        // A cached, still existing file is set at once, with no download.
        if (isRingDownloaded(musicData.id)) {
            val ringPath = RingCache.get(musicData.id!!)
            if (SystemUtil.setRingtone(requireContext(), ringPath)) {
                ToastUtils.showShort("设置成功")
            } else {
                ToastUtils.showShort("设置失败，请重试")
            }
        } else {
            val ringDir = StoragePaths.ringDir()

            // The path is ringDir, a separator, the app name, "-", the cleaned title and ".aac";
            // for example, app name Show and title a/b give ringDir/Show-a_b.aac.
            val savePath = "" + ringDir + File.separator + AppInfoHelper.getAppName(
                requireContext(),
                requireContext().packageName
            ) + "-" + fileNamePart(musicData.title) + ".aac"
            // A null file from the download shows no message. A non-null result is handled on the
            // UI thread, because it shows toasts and dialogs, unless the user has left the screen.
            Downloader.download(musicData.audiourl, savePath) {
                if (it != null) {
                    activity?.runOnUiThread {
                        FragmentHelper.host(this) ?: return@runOnUiThread
                        if (it.isFile && it.exists()) {
                            // Caching the path sends the next tap on the same id down the cached
                            // branch.
                            RingCache.put(musicData.id!!, it.absolutePath)
                            if (SystemUtil.setRingtone(requireContext(), it.absolutePath)) {
                                TrialCommonDialog.newInstance(TrialCommonDialog.TYPE_RING).show(childFragmentManager)
                            } else {
                                ToastUtils.showShort("设置失败，请重试")
                            }
                        } else {
                            ToastUtils.showShort("设置失败，请重试")
                        }
                    }
                }
            }
        }
    }

    /**
     * A null title becomes the text "null" through toString; slashes and backslashes become
     * underscores, so "x\y/z" gives "x_y_z".
     */
    private fun fileNamePart(name: String?): String {
        return name.toString().replace('/', '_').replace('\\', '_')
    }

    /**
     * True only for a non-empty id whose cached path is non-empty and names an existing regular
     * file, so a cached file that was deleted is downloaded again.
     */
    private fun isRingDownloaded(ringId: String?): Boolean {
        if (TextUtils.isEmpty(ringId)) {
            return false
        }
        val ringPath = RingCache.get(ringId!!)
        if (TextUtils.isEmpty(ringPath)) {
            return false
        }
        val ringFile = File(ringPath)
        return ringFile.isFile && ringFile.exists()
    }

    private fun searchRing(text: String) {
        // If "rain" was last searched, a later call with "rain" returns at once; an empty keyword
        // never matches this test, so an empty search is always sent.
        if ((mSearchKeyword.isNotEmpty() && mSearchKeyword == text)) {
            return
        }
        mSearchKeyword = text
        // The result is collected in a coroutine; each emission whose nested list is non-null goes
        // to initRingData, and a null response or a missing list is ignored.
        launch {
            //根据关键字搜索
            ringModel.searchRing(text, mPage, mPageSize).collect {
                it?.data?.data?.list?.let {
                    initRingData(it)
                }
            }
        }
    }

    private fun initRingData(data: List<ListBean>) {
        // The adapter was built on mRingList itself, so page 1 refills that same list and hands it
        // back, while later pages append to both the list and the adapter.
        if (mPage == 1) {
            // The checked row belonged to the old list.
            searchRingPosition = -1
            mRingList.clear()
            mRingList.addAll(data)
            mAdapter.setNewData(mRingList)
        } else {
            mRingList.addAll(data)
            mAdapter.addData(data)
        }
        //隐藏软键盘
        KeyboardUtils.hideSoftInput(requireActivity())
    }

    private fun initCallShowData() {
        viewModel.getThemeClassification()
        // The observers are added on the first call only; later calls just load the tabs again.
        if (viewModel.getTopTabLiveData.hasObservers()) return
        // When loading succeeds, the first top tab becomes the selected class and its themes are
        // requested; this indexes element 0, so the tab list must not be empty then.
        viewModel.getTopTabLiveData.observe(this) {
            if (it) {
                viewModel.setFirstClassId(viewModel.getTopTabList()[0].tempClassify)
                ThemeListViewModel.report("顶栏分类-" + viewModel.getTopTabList()[0].tabName)
                viewModel.getThemeList(viewModel.getTopTabList()[0].tempClassify, false)
            }
        }
        viewModel.getThemeLiveData.observe(this) {
            if (it) {
                // The whole grid is redrawn, since the adapter reads the shared shownThemes list.
                mThemeListAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun initPlayer() {
        // Looping makes a preview repeat until it is paused.
        ringPlayer.setLooping(true)
    }

    private fun initRingView() {
        mAdapter = TrialSearchRingAdapter(R.layout.item_trial_search_music, mRingList)
        mAdapter.setOnItemChildClickListener(this)
        mBinding.songList.setAdapter(mAdapter)
        mBinding.songList.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false))
        mBinding.cancelButton.setOnClickListener(this)
        // Each text change is handled here: blank text shows the theme grid, and any other text
        // shows the ring list, searches the current text and pauses a playing preview.
        mBinding.searchButton.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isBlank()) {
                    mBinding.cancelButton.text = "搜索"
                    hasSearch = false
                    mBinding.callshowLayout.visibility = View.VISIBLE
                    mBinding.songList.visibility = View.GONE
                } else {
                    mBinding.cancelButton.text = "取消"
                    hasSearch = true
                    mBinding.callshowLayout.visibility = View.GONE
                    mBinding.songList.visibility = View.VISIBLE
                    searchRing(mBinding.searchButton.text.toString())
                    if (ringPlayer.isPlaying()) {
                        ringPlayer.pause()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun initRecyclerView() {
        // Three columns per row.
        val gridLayoutManager = CustomGridLayoutManager(activity, 3)
        mBinding.callshowList.apply {
            setHasFixedSize(true)
            itemAnimator = null
            setItemViewCacheSize(6)
            layoutManager = gridLayoutManager
            addItemDecoration(ThemeListItemDecoration())
        }
        // The adapter reads ThemeListViewModel.shownThemes(), which the theme observer refreshes.
        mThemeListAdapter = ThemeListAdapter(ThemeListViewModel.shownThemes(), requireActivity())
        mThemeListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        mThemeListAdapter.setOnItemClickListener { _, _, position ->
            if (position in 0 until ThemeListViewModel.shownThemes().size) {
                val currentData = ThemeListViewModel.shownThemes()[position]
                // A local entry opens ContactModifyActivity with no extras.
                if (currentData.isLocal) {
                    ActivityStarter.start(requireActivity(), ContactModifyActivity::class.java, arrayOf())
                } else {
                    if (ThemeListViewModel.detailThemes().isNotEmpty() && ThemeListViewModel.shownThemes().isNotEmpty()) {
                        // The index is looked up in the detail list, not the shown list, because
                        // the detail screen receives it.
                        var positionIndex = ThemeListViewModel.detailThemes().indexOf(currentData)
                        // When the selected theme is local and the first shown theme has its
                        // classifyId, the index is lowered by one; for example, a match at detail
                        // index 3 is sent as 2.
                        if (ClassifyHelper.selectedTheme() != null && ClassifyHelper.selectedTheme()!!.isLocal && ThemeListViewModel.shownThemes()[0].classifyId == ClassifyHelper.selectedTheme()?.classifyId) {
                            positionIndex -= 1
                        }
                        ActivityStarter.start(requireActivity(), ThemeDetailAct::class.java,
                            arrayOf("class" to viewModel.getCurrentClassId(),
                                "position" to positionIndex)
                        )
                    }
                }
            }
        }
        mBinding.callshowList.adapter = mThemeListAdapter
    }

    companion object {
        const val TAG = "ShowSongFragment"

        fun newInstance(): ShowSongFragment {
            return ShowSongFragment()
        }
    }

    override fun setLayout() = R.layout.fragment_show_song

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        //初始化列表
        initRecyclerView()
        initRingView()
    }

    /**
     * Toggles on hasSearch alone, whatever the text; from the grid state it shows the list and
     * searches the current text even when it is empty.
     */
    override fun onClick(v: View?) {
        if (hasSearch) {
            mBinding.cancelButton.text = "搜索"
            hasSearch = false
            mBinding.callshowLayout.visibility = View.VISIBLE
            mBinding.songList.visibility = View.GONE
        } else {
            mBinding.cancelButton.text = "取消"
            hasSearch = true
            mBinding.callshowLayout.visibility = View.GONE
            mBinding.songList.visibility = View.VISIBLE
            searchRing(mBinding.searchButton.text.toString())
            if (ringPlayer.isPlaying()) {
                 ringPlayer.pause()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //初始化播放器
        initPlayer()
    }

    /**
     * Pairs with initPlayer in onCreate; the player is released once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        ringPlayer.release()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.bt_ring_set -> {
                // Only an empty list is checked before position is used as an index.
                if (mRingList.isEmpty()) {
                    return
                }
                val musicData = mRingList[position]
                requestPermission(musicData)
            }
            else -> {
                // The previous row is unchecked first, so at most one row is checked.
                if (searchRingPosition >= 0) {
                    mRingList[searchRingPosition].isChecked = false
                    adapter?.notifyItemChanged(searchRingPosition)
                }
                mRingList[position].isChecked = true
                searchRingPosition = position
                adapter?.notifyItemChanged(position)
                // Tapping the row that is playing pauses it; any other tap resets the player,
                // loads that row's URL at full volume, and records the row as ringPlayIndex.
                if (ringPlayer.isPlaying() && ringPlayIndex == position) {
                    ringPlayer.pause()
                } else {
                    try {
                        ringPlayer.reset()
                        ringPlayer.setDataSource(mRingList[position].audiourl)
                        ringPlayer.setVolume(1f, 1f)
                        ringPlayIndex = position
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping the fragment pauses a playing preview, so it does not go on in the background.
        if (ringPlayer.isPlaying()) {
            ringPlayer.pause()
        }
    }

    /**
     * Hiding the fragment pauses a playing preview as well.
     */
    override fun onInvisible() {
        if (ringPlayer.isPlaying()) {
            ringPlayer.pause()
        }
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
    }

    override fun onVisible() {
        // Each time the fragment becomes visible, the tabs and theme list are loaded again.
        initCallShowData()
    }
}
