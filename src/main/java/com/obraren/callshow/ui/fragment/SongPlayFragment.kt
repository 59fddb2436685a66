/*
 * Shows a swipeable ringtone player. A category request fills tabList, then RingClassifyCollector
 * asks for a page of songs from the first category, and RingListCollector stores that page in
 * mRingList and calls playRing. Horizontal swipes on the layout move mCurrentPosition back or
 * forward and call playRing, which loads a song into mMainAudioPlayer and requests the next page
 * once the position runs past the page. The play button and the visibility callbacks pause and
 * resume the same player, whose listener keeps the button icon and disc rotation in step. Setting
 * a ringtone checks permissions first, then reuses a cached download or downloads the file before
 * applying it.
 */
package com.obraren.callshow.ui.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.animation.LinearInterpolator
import com.base.base.BaseFragment
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.obraren.callshow.R
import com.obraren.callshow.data.model.DiyMusicList
import com.obraren.callshow.data.model.RingClassifyList
import com.obraren.callshow.databinding.FragmentPlaySongBinding
import com.obraren.callshow.ui.dialog.PermissionStrongDialog
import com.obraren.callshow.ui.dialog.TrialCommonDialog
import com.obraren.callshow.util.SystemUtil
import com.obraren.callshow.vm.RingViewModel
import java.io.File
import kotlinx.coroutines.launch
import unnamed.AppOpsChecker
import unnamed.AppSettings
import unnamed.AudioPlayer
import unnamed.BasePlayer
import unnamed.Downloader
import unnamed.FragmentHelper
import com.bumptech.glide.Glide
import unnamed.PermissionRequester
import unnamed.RingCache
import unnamed.PermissionChecker
import unnamed.StoragePaths
import unnamed.AppInfoHelper
import unnamed.ToastHelper

class SongPlayFragment : BaseFragment<FragmentPlaySongBinding>(), View.OnTouchListener,
    View.OnClickListener {
    companion object {
        fun newInstance(): SongPlayFragment {
            return SongPlayFragment()
        }

        const val TAG = "SongPlayFragment"
    }

    override fun setLayout(): Int = R.layout.fragment_play_song

    /**
     * Toggles the player that playRing loads. The set_ring button does nothing until a song has
     * been shown, because songBean is only assigned in playRing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.play_status -> {
                if (mMainAudioPlayer.isPlaying()) {
                    mBinding.playStatus.setImageResource(R.mipmap.ic_frg_trial_ring_pause)
                    mMainAudioPlayer.pause()
                } else {
                    mBinding.playStatus.setImageResource(R.mipmap.ic_frg_trial_ring_play)
                    mMainAudioPlayer.resume()
                }
            }

            //设置铃声
            R.id.set_ring -> {
                songBean?.let { requestPermission(it) } ?: return
            }
        }
    }

    /**
     * The player lives as long as the fragment, so it is released only here; onStop and
     * onInvisible only pause it.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMainAudioPlayer.release()
    }

    override fun onInvisible() {
        super.onInvisible()
        mMainAudioPlayer.pause()
    }

    /**
     * Pauses only a prepared player, while onInvisible pauses without that check.
     */
    override fun onStop() {
        super.onStop()
        if (mMainAudioPlayer.isPrepared()) {
            mMainAudioPlayer.pause()
        }
    }

    /**
     * Returns true for every event so the layout keeps receiving ACTION_MOVE and ACTION_UP for the
     * gesture. Only x positions decide the swipe; the y values are recorded but not read here.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            ACTION_DOWN -> {
                posX = event.x
                posY = event.y
                curPosX = event.x
            }

            ACTION_UP -> {
                // curPosX is the x of the last ACTION_MOVE of this gesture, or of ACTION_DOWN when
                // there was none. Horizontal travel of 20 px or less is ignored.
                // mCurrentPosition is one past the song playing (see playRing), so the previous
                // song is at mCurrentPosition - 2 and the next one at mCurrentPosition.
                if (curPosX - posX > 0 && Math.abs(curPosX - posX) > 20) {
                    //向右滑动
                    if (mCurrentPosition - 2 < 0) {
                        ToastHelper.show("当前是第一首")
                    } else {
                        // Example: while index 1 plays, mCurrentPosition is 2, so this sets it to
                        // 0 and playRing plays index 0, leaving it at 1; a further right swipe
                        // then shows the toast because 1 - 2 < 0.
                        mCurrentPosition -= 2
                        playRing()
                    }
                } else if (curPosX - posX < 0 && Math.abs(curPosX - posX) > 20) {
                    //向左滑动
                    if (mCurrentPosition >= mRingList.size) {
                        // Past the end of the loaded page the next page is requested;
                        // requestRingListData sets the position to 1 again, so this 0 only holds
                        // until that runs.
                        mCurrentPosition = 0
                        requestRingListData()
                    } else {
                        // The position already points one past the playing song, so this plays the
                        // next one.
                        playRing()
                    }
                }
            }

            ACTION_MOVE -> {
                curPosX = event.x
                curPosY = event.y
            }
        }
        return true
    }

    /**
     * Resumes only a prepared player, so becoming visible before the first page arrives does
     * nothing.
     */
    override fun onVisible() {
        super.onVisible()
        if (mMainAudioPlayer.isPrepared()) {
            mMainAudioPlayer.resume()
        }
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
    }

    /**
     * Starts the category request, sets up the player listener, and routes the swipe area and both
     * buttons to this fragment.
     */
    override fun initView(savedInstanceState: Bundle?) {
        requestRingClassData()
        initPlayer()
        mBinding.layout.setOnTouchListener(this)
        mBinding.playStatus.setOnClickListener(this)
        mBinding.setRing.setOnClickListener(this)
    }

    /**
     * Song currently shown; set only by playRing and read by the set_ring button.
     */
    var songBean: DiyMusicList.DataBean.ListBean? = null

    /**
     * Scoped to the activity, so fragments of the same activity share this RingViewModel.
     */
    private val viewModel: RingViewModel by lazy { getActivityScopeViewModel(RingViewModel::class.java) }
    /**
     * Filled by RingClassifyCollector; only the first entry is used to request songs.
     */
    val tabList: MutableList<RingClassifyList.DataBean.ClassifyListBean> = ArrayList()
    /**
     * Requests page mPage of 20 songs from the first category and passes the result to
     * RingListCollector, which increments mPage, replaces mRingList and plays. Nothing happens
     * while no category has arrived. The position is set to 1 before the request, so a new page
     * starts playing at index 1.
     */
    fun requestRingListData() {
        launch {
            if (tabList.isEmpty())
                return@launch
            mCurrentPosition = 1
            viewModel.getRingList(tabList[0].id!!, mPage, 20).collect(RingListCollector(this@SongPlayFragment))
        }
    }

    /**
     * Each non-null emission of the category flow appends to tabList and triggers a song request,
     * so a repeated emission appends and requests again.
     */
    private fun requestRingClassData() {
        launch {
            viewModel.ringClassifyList.collect(RingClassifyCollector(this@SongPlayFragment))
        }
    }

    /**
     * Holds one page at a time; RingListCollector clears it before adding the new page.
     */
    val mRingList = ArrayList<DiyMusicList.DataBean.ListBean>()
    /**
     * Loops each song; the listener below keeps the play icon and the disc animation in step with
     * the player.
     */
    private fun initPlayer() {
        mMainAudioPlayer.setLooping(true)
        mMainAudioPlayer.setListener(object : BasePlayer.PlayerListener {
            override fun onPlay() {
                // The callback can arrive after the user has left, so it returns before touching
                // views when the activity is gone or closing.
                if (activity == null || requireActivity().isFinishing || requireActivity().isDestroyed)
                    return
                if (SystemUtil.isSilentMode(context)) {
                    ToastHelper.show("当前手机为静音状态，请开启音量")
                }
                mBinding.playStatus.setImageResource(R.mipmap.ic_frg_trial_ring_pause)
                // Rotation example: 30000 ms gives 30 * 360 = 10 800 degrees over 30 s, one linear
                // turn per second. The step is skipped when the duration is not positive.
                val duration = mMainAudioPlayer.duration()
                if (duration > 0) {
                    mBinding.cdImg.animate()
                        .rotationBy(mMainAudioPlayer.duration() / 1000 * 360f)
                        .setInterpolator(
                            LinearInterpolator()
                        ).setDuration(duration.toLong())
                }
            }

            override fun onError() {

            }

            override fun onComplete() {
            }

            // Cancelling stops the disc at its current angle; the next onPlay rotates on from
            // there.
            override fun onPause() {
                mBinding.playStatus.setImageResource(R.mipmap.ic_frg_trial_ring_play)
                mBinding.cdImg.animate().cancel()

            }

            override fun onStop() {

            }
        })
    }

    val mMainAudioPlayer = AudioPlayer()

    /**
     * Coordinates of the current gesture: posX and posY come from ACTION_DOWN, curPosX and curPosY
     * from the latest ACTION_MOVE.
     */
    var curPosX = 1.0f
    var curPosY = 1.0f
    var posY = 1f
    var posX = 1f
    /**
     * Next page to request; it starts at 1 and rises by one for each page received.
     */
    var mPage = 1
    /**
     * Index of the song to play next, which is one past the playing song once playRing returns.
     */
    var mCurrentPosition = 1
    /**
     * Plays mRingList[mCurrentPosition] and moves the position on by one. At 20 or more, or at the
     * end of the list, it resets to 1 and requests the next page instead, so forward swipes
     * through a 20-song page play indices 1 to 19. An empty list does nothing.
     */
    fun playRing() {
        if (mRingList.isEmpty()) {
            return
        }
        if (mCurrentPosition >= 20 || mCurrentPosition >= mRingList.size) {
            mCurrentPosition = 1
            requestRingListData()
            return
        }
        // songBean is set first because the set_ring button and the UI lines below read it.
        this.songBean = mRingList[mCurrentPosition]
        Glide.with(requireActivity())
            .asBitmap()
            .load(songBean?.imgurl)
            .fitCenter().apply(RequestOptions.bitmapTransform(CircleCrop())).into(mBinding.songImg)
        mBinding.ringSing.text = songBean?.singer
        mBinding.ringSong.text = songBean?.title
        mBinding.playStatus.setImageResource(R.mipmap.ic_frg_trial_ring_pause)
        // Reset clears the previous song before the new data source is set.
        mMainAudioPlayer.reset()
        mMainAudioPlayer.setDataSource(mRingList[mCurrentPosition].audiourl)
        mMainAudioPlayer.setVolume(1F, 1F)
        mCurrentPosition += 1
    }

    /**
     * AppOpsChecker decides between showing the permission dialog and going on to the storage
     * checks in setRing.
     */
    private fun requestPermission(songBean: DiyMusicList.DataBean.ListBean) {
        //判断权限是否打开
        if (!AppOpsChecker.isGranted(activity)) {
            PermissionStrongDialog(PermissionStrongDialog.defaultType(), this).show(
                parentFragmentManager
            )
        } else {
            setRing(songBean)
        }
    }

    /**
     * 设置铃声
     */
    private fun setRing(songBean: DiyMusicList.DataBean.ListBean) {
        // Stops when the fragment is not hosted, since the steps below call requireActivity.
        if (FragmentHelper.host(this) == null) {
            return
        }
        var lastDeniedPermissionTime = AppSettings.getStoreDeniedPermission()
        // The window is two days: 2 * 24 * 60 * 60 * 1000 = 172 800 000 ms. Inside it a user still
        // without the permission only gets a toast and no new request is made.
        if (!PermissionChecker.hasStoragePermission(requireActivity()) &&
            System.currentTimeMillis() - lastDeniedPermissionTime < 2 * 24 * 60 * 60 * 1000L) {
            ToastUtils.showLong("请前往系统设置开启来电秀的必要权限")
            return
        }

        // With storage permission the ring is set at once; otherwise each tap shows an explanation
        // dialog whose positive button starts the system request.
        if (PermissionChecker.hasStoragePermission(requireActivity())) {
            setRingPermissionGrated(songBean)
        } else {
            //每次点击执行权限申请
            AlertDialog.Builder(requireActivity())
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("温馨提示")
                .setMessage(
                    "设置当前铃声，需获取您的存储权限。\n" +
                            "获取存储权限：\n" +
                            "用于数据存储，存储来电秀视频、音乐等内容到手机\n" +
                            "若您已授权或不同意获取相关权限，可忽略此提示。"
                )
                .setPositiveButton("获取权限") { dialog, which ->
                    setRingPermission(songBean)
                }
                .setNegativeButton("忽略") { dialog, which ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }
    }

    /**
     * A denial stores the current time, which starts the two-day window checked in setRing; a
     * grant goes straight to setting the ring.
     */
    private fun setRingPermission(bean: DiyMusicList.DataBean.ListBean) {
        PermissionRequester.Factory.create(PermissionChecker.storagePermissions())
            .setCallback(object : PermissionRequester.Callback {
                override fun onDenied() {
                    AppSettings.setStoreDeniedPermission(System.currentTimeMillis())
                }

                override fun onGranted() {
                    setRingPermissionGrated(bean)
                }
            }
            ).request(requireActivity())
    }

    /**
     * True only when RingCache has a non-empty path for the id and that path is an existing
     * regular file; an empty id or a missing cache entry gives false.
     */
    private fun isRingDownloaded(ringId: String?): Boolean {
        if (TextUtils.isEmpty(ringId)) {
            return false
        }
        val ringPath = RingCache.get(ringId!!)
        if (TextUtils.isEmpty(ringPath)) {
            return false
        }
        ringPath?.let {
            val ringFile = File(ringPath)
            var isFileExists = false
            if (ringFile.isFile && ringFile.exists()) {
                isFileExists = true
            }
            return isFileExists
        }
        return false
    }

    /**
     * Uses the cached file when present; otherwise downloads into the ring directory, caches the
     * path under the song id and applies it.
     */
    private fun setRingPermissionGrated(musicData: DiyMusicList.DataBean.ListBean?) {
        if (isRingDownloaded(musicData?.id)) {
            //如果已下载该铃声，执行设置铃声操作
            val ringPath = RingCache.get(musicData?.id!!)
            if (SystemUtil.setRingtone(requireContext(), ringPath)) {
                ToastUtils.showShort("设置成功")
            } else {
                ToastUtils.showShort("设置失败，请重试")
            }
        } else {
            //下载后执行设置铃声操作
            val ringDir = StoragePaths.ringDir() + File.separator
            // The file name is the app name, a dash, the song title and .aac.
            val ringName = ringDir +
                    "${AppInfoHelper.getAppName(requireContext(), requireContext().packageName)}-${musicData?.title}.aac"
            // Rejects names that would leave the ring directory: a title such as "a/b" gives a
            // parent of ringDir/AppName-a, which differs from ringDir, so nothing is downloaded.
            if (File(ringName).canonicalFile.parentFile != File(ringDir).canonicalFile) {
                ToastUtils.showShort("设置失败，请重试")
                return
            }
            Downloader.download(musicData?.audiourl, ringName) {
                // A null result ends the flow with no toast. The work runs on the UI thread
                // because it touches toasts and dialogs.
                // The user may have left the screen meanwhile; then nothing more is done.
                it?.let { file ->
                    activity?.runOnUiThread {
                        FragmentHelper.host(this) ?: return@runOnUiThread
                        // A downloaded path that is not an existing regular file is reported as a
                        // failure.
                        if (file.isFile && file.exists()) {
                            // Caching the path lets isRingDownloaded skip the download next time
                            // for the same id.
                            RingCache.put(musicData?.id!!, file.absolutePath)

                            //设置铃声
                            if (SystemUtil.setRingtone(requireContext(), file.absolutePath)) {
                                //弹出提示窗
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
}
