/*
 * Shows video thumbnails with their durations, plus record entries shown as an upload icon. A
 * click passes the item and its current isSelect flag to an optional listener; the adapter itself
 * never changes the selection.
 */
package com.obraren.callshow.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obraren.callshow.R
import com.obraren.callshow.bean.VideoInfo

import unnamed.DurationFormatter

open class VideoSelectAdapter(layoutResId: Int) :
    BaseQuickAdapter<VideoInfo, BaseViewHolder>(layoutResId) {

    /**
     * Null until set; while null, item clicks do nothing.
     */
    private var mOnItemSelectListener: OnItemSelectListener? = null

    fun setOnItemSelectListener(mOnItemSelectListener: OnItemSelectListener?) {
        this.mOnItemSelectListener = mOnItemSelectListener
    }

    override fun convert(holder: BaseViewHolder, item: VideoInfo) {
        val groupVideo = holder.getView<Group>(R.id.group_video)
        val ivRecord = holder.getView<ImageView>(R.id.iv_record)

        // Record entries hide the thumbnail and duration group and show only a fixed icon; every
        // other entry does the reverse.
        if (item.isRecord) {
            ivRecord.isVisible = true
            groupVideo.isGone = true
            ivRecord.setImageResource(R.mipmap.ic_upload_local_video)
        } else {
            groupVideo.isVisible = true
            ivRecord.isGone = true

            val iv = holder.getView<ImageView>(R.id.iv_video)
            Glide.with(iv.context)
                .load(item.path)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(iv)
            // The duration is divided by 1000 before formatting, so 65000 becomes 65; integer
            // division drops any leftover milliseconds.
            holder.getView<TextView>(R.id.tv_duration)
                .text = DurationFormatter.format(item.duration / 1000)
        }

        // The listener is replaced on every bind, so it always refers to the item currently shown
        // in this cell.
        holder.itemView.setOnClickListener {
            mOnItemSelectListener?.onItemSelected(item, item.isSelect)
        }
    }

    interface OnItemSelectListener {
        fun onItemSelected(item: VideoInfo?, isSelected: Boolean)
    }
}
