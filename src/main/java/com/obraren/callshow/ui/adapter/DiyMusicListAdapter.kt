/*
 * Binds a two-type list in which ringtone rows (type 0) show a cover, text fields and a play
 * animation, and ad rows (type 1) show a native ad loaded through AdWorker. The play state comes
 * from playIndex, which updatePlayIndex toggles before rebinding every row. Ad state is kept per
 * adapter position in two LongSparseArrays. convert reuses a stored worker and its ad data when
 * both exist, and otherwise calls getAdInfo, whose listener caches the loaded ad and draws it.
 * releaseAdWorker destroys the stored workers, and onViewRecycled clears pending cover loads.
 */
package com.obraren.callshow.ui.adapter

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obraren.callshow.R
import com.obraren.callshow.data.model.DiyMusicList.DataBean.ListBean
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest

import unnamed.ColorPalette

/**
 * 列表多类型adapter
 */
class DiyMusicListAdapter(classifyName: String, data: List<ListBean>?) : BaseMultiItemQuickAdapter<ListBean, BaseViewHolder>(data) {
    /**
     * Adapter position of the row shown as playing, or -1 for none; convert compares it with each
     * holder's adapterPosition.
     */
    var playIndex = -1
    private var mClassifyName: String = ""
    /**
     * Public map of adapter position to an exposure flag; convert sets a position to true the
     * first time it binds a ring row there, and nothing here removes entries.
     */
    val mExposureArray = LongSparseArray<Boolean>()
    /**
     * One AdWorker per ad-row position; getAdInfo replaces it on a reload and releaseAdWorker
     * destroys them all.
     */
    private val mAdWorkers = LongSparseArray<AdWorker>()
    /**
     * Loaded native ad per position, written in onAdLoaded and removed in onAdFailed; convert
     * needs an entry here and in mAdWorkers to skip a reload.
     */
    private val mNativeAdDatas = LongSparseArray<NativeAd<*>>()

    /**
     * 释放AdWorker资源
     */
    fun releaseAdWorker() {
        if (mAdWorkers.size() <= 0) {
            return
        }
        for (i in 0 until mAdWorkers.size()) {
            mAdWorkers.valueAt(i)?.let {
                mAdWorkers.valueAt(i)!!.destroy()
            }
        }
        // Only the worker map is emptied, so the next bind of an ad row finds no worker and loads
        // again even if its ad data is still cached.
        mAdWorkers.clear()
    }

    /**
     * 更新播放下标
     */
    fun updatePlayIndex(playIndex: Int) {
        // Toggles: with playIndex 3, a call with 3 sets -1 and a call with 5 sets 5; the full
        // rebind lets the row that was playing stop its animation.
        this.playIndex = if (this.playIndex == playIndex) -1 else playIndex
        notifyDataSetChanged()
    }

    /**
     * Negative durations are clamped to 0; above 60 seconds the value is passed as minutes and
     * remainder (125 gives 2 and 5), otherwise as plain seconds.
     */
    private fun formatRingDuration(ringDuration: Int): String {
        var ringDuration = ringDuration
        ringDuration = if (ringDuration > 0) ringDuration else 0
        var duration = ""
        duration = if (ringDuration > 60) {
            String.format("", ringDuration / 60, ringDuration % 60)
        } else {
            String.format("", ringDuration)
        }
        return duration
    }

    override fun convert(helper: BaseViewHolder, item: ListBean) {
        when {
            // Any view type other than 1 is bound as a ring row.
            helper.itemViewType != 1 -> {
                val ivCover = helper.getView<ImageView>(R.id.iv_ring_cover)
                val tvChoose = helper.getView<TextView>(R.id.tv_choose)
                val ivPlay = helper.getView<ImageView>(R.id.iv_ring_play)
                // Casting requires the iv_ring_play drawable in the layout to be an
                // AnimationDrawable; any other drawable throws ClassCastException here.
                val animationDrawable = ivPlay.drawable as AnimationDrawable
                Glide.with(ivCover.context)
                        .asBitmap()
                        .load(item.imgurl)
                        .fitCenter()
                        .placeholder(ColorPalette.placeholderDrawable())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transition(BitmapTransitionOptions.withCrossFade())
                        .into(ivCover)
                helper.setText(R.id.tv_ring_title, item.title)
                helper.setText(R.id.tv_ring_author, item.singer)
                helper.setText(R.id.tv_ring_time, formatRingDuration(item.duration))
                helper.setText(R.id.tv_ring_listen_count, item.listencount)
                helper.setText(R.id.tv_ring_desc, item.aword)
                helper.addOnClickListener(R.id.cl_ring_item)
                helper.addOnClickListener(R.id.tv_choose)

                //播放动画
                if (playIndex == helper.adapterPosition) {
                    tvChoose.visibility = View.VISIBLE
                    ivPlay.visibility = View.VISIBLE
                    animationDrawable.start()
                } else {
                    tvChoose.visibility = View.INVISIBLE
                    ivPlay.visibility = View.GONE
                    if (animationDrawable.isRunning) {
                        animationDrawable.stop()
                    }
                }

                //记录item是否已曝光
                if (!mExposureArray.get(helper.adapterPosition.toLong(), false)) {
                    mExposureArray.put(helper.adapterPosition.toLong(), true)
                }
            }
            else -> {
                //判断是否已去除广告
                if (item.redirectDto != null) {
                    // Throws ClassCastException if the item view's context is not an Activity,
                    // because AdWorker is given the Activity.
                    val activity = helper.itemView.context as Activity
                    val position = helper.adapterPosition
                    // Reuse requires both a worker and loaded data at this position; a pending
                    // load (worker only) or a failed one (data removed) starts a new request.
                    if (mAdWorkers.indexOfKey(position.toLong()) >= 0 && mAdWorkers[position.toLong()] != null && mNativeAdDatas.indexOfKey(position.toLong()) >= 0 && mNativeAdDatas[position.toLong()] != null) {
                        setupAdView(helper, mNativeAdDatas[position.toLong()])
                    } else {
                        //调用SDK加载广告
                        getAdInfo(activity, helper, item.redirectDto, item.title)
                    }
                }
            }
        }
    }

    /**
     * 获取广告信息
     */
    private fun getAdInfo(activity: Activity?, helper: BaseViewHolder?, adInfo: ListBean.RedirectDtoBean?, adTitle: String?) {
        // The position is captured now; the listener callbacks below use this key even if the
        // holder is later rebound to another row.
        val position = helper!!.adapterPosition.toLong()
        val redirectId = if (adInfo != null && !TextUtils.isEmpty(adInfo.redirectId)) {
            adInfo.redirectId
        } else {
            ""
        }
        val adWorkerParams = AdWorkerParams()
        adWorkerParams.setBannerContainer(null)
        val adWorker = AdWorker(activity, SceneAdRequest(redirectId), adWorkerParams, (object : SimpleAdListener() {
            override fun onAdFailed(msg: String) {
                mNativeAdDatas.remove(position)
            }

            override fun onAdLoaded() {
                // Reads the worker that is stored in the map under this position before load() is
                // called below.
                val adWorker = mAdWorkers[position]
                if (adWorker.nativeADData != null) {
                    // drawn only while the holder still shows this row; a later bind draws it from mNativeAdDatas
                    if (helper.adapterPosition.toLong() == position) setupAdView(helper, adWorker.getNativeADData())
                    mNativeAdDatas.put(position, adWorker.getNativeADData())
                }
            }

            override fun onAdClicked() {}
            override fun onAdShowed() {}
        }))
        // a worker from an earlier bind of this row is destroyed before it is replaced
        mAdWorkers[position]?.destroy()
        mAdWorkers.put(position, adWorker)
        // load() runs after the put, so onAdLoaded can find this worker in mAdWorkers.
        adWorker.load()
    }

    /**
     * Returns without touching the row when there is no ad or it has no first image URL, leaving
     * whatever the holder showed before.
     */
    private fun setupAdView(helper: BaseViewHolder?, nativeAd: NativeAd<*>?) {
        if (nativeAd == null || nativeAd.imageUrlList.isNullOrEmpty() || nativeAd.imageUrlList[0] == null) {
            return
        }
        val clAdRoot = helper!!.getView<ConstraintLayout>(R.id.cl_ad_item)
        // Null or empty title and description become an empty string, so setText gets non-null
        // text.
        val title = if (TextUtils.isEmpty(nativeAd.title)) "" else nativeAd.title
        val desc = if (TextUtils.isEmpty(nativeAd.description)) "" else nativeAd.description
        helper.setText(R.id.tv_ad_title, title)
        helper.setText(R.id.tv_ad_desc, desc)
        helper.setVisible(R.id.tv_default_ad_tag, true)
        val ivCover = helper.getView<ImageView>(R.id.iv_ad_cover)
        Glide.with(ivCover.context).load(nativeAd.imageUrlList[0]).into(ivCover)
        nativeAd.registerView(clAdRoot, clAdRoot)
    }

    /**
     * Clears the Glide request on the cover of whichever layout the holder uses, so a late load
     * cannot land in a reused view.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val cover = if (holder.itemViewType == 1) {
            holder.getView<View>(R.id.iv_ad_cover) as ImageView?
        } else {
            holder.getView<View>(R.id.iv_ring_cover) as ImageView?
        }
        cover?.let { Glide.with(cover.context).clear(it) }
    }

    /**
     * Type 1 maps to the ad layout and type 0 to the ringtone layout; the classify name is only
     * stored.
     */
    init {
        mClassifyName = classifyName
        addItemType(1, R.layout.item_diy_music_ad)
        addItemType(0, R.layout.item_diy_music)
    }
}
