/*
 * Binds ThemeData items into theme grid cells and, for feed-ad items, loads an ad into the cell's
 * ad container whenever that container is on screen. The routine sets the title, like count and
 * current-theme tag, then takes one of two paths. An ad item with an ad id gets an
 * OnAttachStateChangeListener, cached in the container's tag. Any other item gets a cover path
 * that Glide loads over a colour placeholder. The listener receives its holder, container, item
 * and ad id from update before the view attaches, creates and loads an AdWorker on attach, and
 * clears the container and cancels the item's worker on detach.
 */
package com.obraren.callshow.ui.adapter

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obraren.callshow.R
import com.obraren.callshow.data.model.ThemeData
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest

import unnamed.AppConfig
import unnamed.ClassifyHelper
import unnamed.ColorPalette
import com.bumptech.glide.Glide
import unnamed.AnalyticsTracker

class ThemeListAdapter(data: MutableList<ThemeData>, val activity: Activity) :
    BaseMultiItemQuickAdapter<ThemeData, BaseViewHolder>(data) {

    /**
     * When false, the current-theme tag is hidden on every cell; it is read on each bind, so a
     * change only reaches visible cells after they are bound again.
     */
    var isShowCurrenTheme = true

    /**
     * Types 1 to 6 and 8 all share one layout, chosen once from AppConfig.isTrial; type 7 is not
     * registered here.
     */
    init {
        var layoutId = R.layout.item_theme_list
        if (AppConfig.isTrial) {
            layoutId = R.layout.item_theme_list_trial
        }
        addItemType(1, layoutId)
        addItemType(2, layoutId)
        addItemType(3, layoutId)
        addItemType(4, layoutId)
        addItemType(5, layoutId)
        addItemType(6, layoutId)
        addItemType(8, layoutId)
    }

    /**
     * Both branches make the same call, so every view type is bound the same way.
     */
    override fun convert(helper: BaseViewHolder, item: ThemeData) {
        when (helper.itemViewType) {
            1,
            2,
            3,
            4,
            5,
            6,
            8 -> convertView(helper, item, isShowCurrenTheme, activity)
            else -> convertView(helper, item, isShowCurrenTheme, activity)
        }
    }

    private fun convertView(
        helper: BaseViewHolder,
        item: ThemeData,
        isShowCurrenTheme: Boolean,
        activity: Activity
    ) {
        var iv = helper.getView<ImageView>(R.id.theme_list_item_image)
        var coverPath = StringBuilder()
        // A holder with no adapter position reports -1; clamping it to 0 keeps the palette index
        // below non-negative.
        var position = helper.adapterPosition
        if (position == -1) position = 0
        helper.setText(R.id.theme_list_item_title, item.title)
        var likeTextView = helper.getView<TextView>(R.id.theme_list_item_like)
        likeTextView.text = item.likeCountText
        var likeDrawable =
            if (item.isLike) R.mipmap.ic_theme_list_like else R.mipmap.ic_theme_list_unlike
        likeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(likeDrawable, 0, 0, 0)
        helper.addOnClickListener(R.id.theme_list_item_like)




        // The tag is shown only when this item's id equals the id of ClassifyHelper's current
        // theme.
        if (isShowCurrenTheme && ClassifyHelper.instance.currentTheme != null) {
            helper.setVisible(
                R.id.theme_list_item_current_tag,
                item.id == ClassifyHelper.instance.currentTheme!!.id
            )
        } else {
            helper.setVisible(R.id.theme_list_item_current_tag, false)
        }
        // For a local item, the like view is reused to show the title without an icon, and the
        // separate title view is hidden, overriding the like text and icon set above.
        if (item.isLocal) {
            likeTextView.text = item.title
            likeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            helper.setVisible(R.id.theme_list_item_title, false)
        } else {
            likeTextView.text = item.likeCountText
            likeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(likeDrawable, 0, 0, 0)

            helper.setVisible(R.id.theme_list_item_title, true)
        }

        // A coverColor of 0 means no colour has been assigned yet, so one is taken from the
        // palette by position (for example, position 3 gets the palette colour for 3). Non-ad
        // items store it back at the assignment further down, so later binds keep that colour even
        // if the item moves.
        val color =
            if (item.coverColor == 0) ColorPalette.instance.getColor(position) else item.coverColor
        var placeHolder = ColorDrawable(color)
        var adContainer = helper.getView<FrameLayout>(R.id.theme_list_item_ad_container)
        // Cells are recycled, so any ad view left from a previous item is removed before this item
        // is bound.
        if (adContainer != null) {
            if (adContainer.childCount > 0) {
                adContainer.removeAllViews()
            }
        }
        //信息流广告
        if (item.isFlowAd) {
            helper.setVisible(R.id.theme_list_item_like, item.isShowLikeCount) // 点赞数量
            helper.setVisible(R.id.theme_list_item_ad_tag, item.isShowLabel) // 广告标签
            // The ad id stays empty if the advertisement or its redirectId is null, and an empty
            // id makes the item fall back to a cover image.
            var adId = ""
            if (item.advertisement != null) {
                adId = item.advertisement!!.redirectId ?: ""
            }
            if (adId.isNotEmpty()) {
                var stateListener: OnAttachStateChangeListener
                // One listener is created per container and kept in its tag; a recycled container
                // reuses it, and update rebinds it to the current item.
                if (adContainer != null && adContainer.tag == null) {
                    stateListener = OnAttachStateChangeListener(activity)
                    adContainer.addOnAttachStateChangeListener(stateListener)
                    adContainer.tag = stateListener
                } else {
                    stateListener = adContainer!!.tag as OnAttachStateChangeListener
                }
                stateListener.update(helper, adContainer, item, adId)
                // An ad item with an ad id keeps an empty cover path, so no cover image is loaded
                // below unless the item is also local.
                coverPath.delete(0, coverPath.length)
            } else {
                if (!TextUtils.isEmpty(item.coverUrl)) {
                    coverPath.append(item.coverUrl)
                }
                // The first entry of picUrlList is used only when coverUrl gave nothing.
                if (coverPath.isEmpty()) {
                    val picUrlList = item.picUrlList
                    if (picUrlList != null && picUrlList.isNotEmpty()) {
                        coverPath.delete(0, coverPath.length)
                        coverPath.append(picUrlList.get(0))
                    }
                }
            }
        } else {
            helper.setVisible(R.id.theme_list_item_like, true)
            helper.setVisible(R.id.theme_list_item_ad_tag, false)
            // A non-ad item in a container that once held an ad releases that listener, so an
            // attach will not load an ad for it; the tag is kept, and a later ad bind resets
            // isDestroyed through update.
            if (adContainer != null && adContainer.tag != null) {
                (adContainer.tag as OnAttachStateChangeListener).release()
            }
            item.coverColor = color
            coverPath.append(if (item.isLocal) ClassifyHelper.instance.localCoverPath else item.coverUrl)
        }
        // Local items show the current theme's path rather than coverPath; with no current theme,
        // the model passed to Glide is null.
        if (item.isLocal) {
            Glide.with(helper.itemView.context)
                .asBitmap()
                .load(if (ClassifyHelper.instance.currentTheme != null) ClassifyHelper.instance.currentTheme!!.path else null)
                .placeholder(placeHolder)
                .override(iv.width, iv.height)
                .transition(BitmapTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(iv)
        } else if (coverPath.isNotEmpty()) {
            // The suffix test ignores case, so "x.GIF" also loads as an animated GIF; both remote
            // branches decode at half the view's size.
            if (coverPath.endsWith(suffix = ".gif", ignoreCase = true)) {
                Glide.with(helper.itemView.context)
                    .asGif()
                    .load(coverPath.toString())
                    .placeholder(placeHolder)
                    .override(iv.width / 2, iv.height / 2)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(iv)
            } else {
                Glide.with(helper.itemView.context)
                    .asBitmap()
                    .load(coverPath.toString())
                    .placeholder(placeHolder)
                    .override(iv.width / 2, iv.height / 2)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(iv)
            }
        }
        // Trial mode runs last, so it hides the tags, title and like count whatever was set above.
        if (AppConfig.isTrial) {
            helper.setVisible(R.id.theme_list_item_current_tag, false)
            helper.setVisible(R.id.theme_list_item_ad_tag, false)
            helper.setVisible(R.id.theme_list_item_title, false)
            helper.setVisible(R.id.theme_list_item_like, false)
        }
    }


    /**
     * Loads one ad per attach into the bound container and ties the resulting AdWorker to the
     * bound item so that detaching can cancel it.
     */
    class OnAttachStateChangeListener(private val activity: Activity) :
        View.OnAttachStateChangeListener {

        private lateinit var helper: BaseViewHolder
        lateinit var container: FrameLayout
        private lateinit var item: ThemeData
        var isDestroyed: Boolean = false
        private var adId: String = ""
        /**
         * A one-slot array holds the current worker so the anonymous ad listener and release can
         * reach it; each attach replaces it.
         */
        private val adWorkers = arrayOfNulls<AdWorker>(1)


        override fun onViewAttachedToWindow(v: View) {
            Log.i("OnAttachState", "onViewAttachedToWindow")

            // The container is cleared first, and loading stops here if the listener was released
            // or has no ad id.
            if (container.childCount > 0) {
                container.removeAllViews()
            }
            if (isDestroyed || adId.isEmpty()) return
            val workerParams = AdWorkerParams()
            workerParams.setBannerContainer(container)
            adWorkers[0] = AdWorker(
                activity,
                SceneAdRequest(adId),
                workerParams,
                object : SimpleAdListener() {
                    override fun onAdClicked() {

                        AnalyticsTracker.track("")
                    }

                    override fun onAdFailed(msg: String) {
                        reportAdEvent(adId, false)
                    }

                    // Once loaded, the ad is shown, and if the item has a non-empty title and
                    // native data, the cell's title becomes the ad's title or a fixed fallback
                    // text when that title is empty.
                    override fun onAdLoaded() {
                        adWorkers[0]!!.show(activity)
                        //自定义标题
                        if (item.title.isNotEmpty() && adWorkers[0]!!.nativeADData != null) {
                            val title = adWorkers[0]!!.nativeADData.title
                            helper.setText(
                                R.id.theme_list_item_title,
                                if (title.isEmpty()) "领红包" else title
                            )
                        }
                        AnalyticsTracker.track("")
                        reportAdEvent(adId, true)
                    }
                }
            )
            adWorkers[0]!!.load()
            // Storing the worker on the item lets onViewDetachedFromWindow cancel it through
            // cancelAdWorker.
            item.apply {
                adWorker = adWorkers[0]
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            if (container.childCount > 0) {
                container.removeAllViews()
            }
            item.cancelAdWorker()
        }

        /**
         * 更新item
         */
        fun update(
            helper: BaseViewHolder,
            container: FrameLayout,
            item: ThemeData,
            adId: String
        ) {
            // This must run before the first attach, because the lateinit fields are read there;
            // it also clears isDestroyed so a released listener can load again.
            this.helper = helper
            this.container = container
            this.isDestroyed = false
            this.item = item
            this.adId = adId
        }

        /**
         * Sets isDestroyed so later attaches return early, and destroys the last worker if one
         * exists.
         */
        fun release() {
            if (container.childCount > 0) {
                container.removeAllViews()
            }
            isDestroyed = true
            adWorkers[0]?.destroy()
        }

        private fun reportAdEvent(adId: String?, isSuccess: Boolean) {
            AnalyticsTracker.track("瀑布流广告")
        }
    }
}
