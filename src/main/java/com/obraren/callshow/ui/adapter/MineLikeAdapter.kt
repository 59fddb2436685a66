/*
 * Shows a list of ThemeData covers, each with a delete button, backed by the adapter's own copy of
 * the data. The two-argument setData records a type and puts the list in ThemeListViewModel's
 * cache; the one-argument form only replaces the rows. A row tap opens ThemeDetailAct with the
 * row's position and emits a theme to the view model. A delete tap removes the item on the main
 * thread, redraws and deletes its collection record. Together with AppConfig.IS_NEW, type decides
 * whether the delete button is hidden and whether a tap deletes anything.
 */
package com.obraren.callshow.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.obraren.callshow.R
import com.obraren.callshow.data.model.ThemeData
import com.obraren.callshow.ui.activity.ThemeDetailAct
import com.obraren.callshow.vm.ThemeListViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.ActivityStarter
import unnamed.AppConfig
import unnamed.CollectionManager
import unnamed.ColorPalette
import com.bumptech.glide.Glide
import unnamed.AnalyticsTracker

class MineLikeAdapter(val context: Context) : RecyclerView.Adapter<MineLikeAdapter.ThemeViewHolder>() {
    /**
     * Jobs launched here run on Dispatchers.Main.immediate, not IO, because the delete click
     * overrides the dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Stays 0 unless the two-argument setData sets it; read by the IS_NEW checks in binding and
     * click handlers.
     */
    private var type = 0
    class ThemeViewHolder(var mItemView: View) : RecyclerView.ViewHolder(mItemView) {
        var mIvTheme: ImageView = itemView.findViewById(R.id.iv_theme)
        var mIvDelete: ImageView = itemView.findViewById(R.id.iv_delete)
    }

    /**
     * The adapter's own list; setData copies items in, so later changes to the caller's list are
     * not seen.
     */
    private var mData: MutableList<ThemeData> = ArrayList()
    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Leaves type unchanged and does not publish the list to the view model cache.
     */
    fun setData(dataList: List<ThemeData>) {
        mData.clear()
        mData.addAll(dataList)
        notifyDataSetChanged()
    }

    fun setData(dataList: List<ThemeData>,type:Int) {
        this.type = type
        mData.clear()
        mData.addAll(dataList)
        // the detail screen pages through this list: an entry opens it with emitTheme("")
        ThemeListViewModel.cachedThemeList()[""] = mData
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val data = mData[position]
        data ?: return
        // Unlike the DIY adapter, covers here use DiskCacheStrategy.ALL, so they are kept in
        // Glide's disk cache.
        Glide.with(holder.itemView.context)
                .asBitmap()
                .load(data.coverUrl)
                .fitCenter()
                .placeholder(ColorPalette.placeholderDrawable())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(holder.mIvTheme)
        // With IS_NEW, type 0 hides the delete button; no branch here sets it visible again.
        if(AppConfig.IS_NEW && type < 1){
            holder.mIvDelete.visibility = View.GONE
        }
        holder.mIvDelete.setOnClickListener {
            // The row's item now, on the main thread. It leaves the list there at once, with the
            // redraw, before its record is deleted; a repeated tap then finds no row to delete.
            val item = mData.getOrNull(holder.adapterPosition) ?: return@setOnClickListener
            scope.launch(Dispatchers.Main.immediate){
                // Under IS_NEW only a type above 1 deletes; with type 1 the button shows but a tap
                // does nothing. Without IS_NEW every tap deletes and is also tracked.
                if(AppConfig.IS_NEW){
                    if(type > 1){
                        mData.remove(item)
                        notifyDataSetChanged()
                        CollectionManager.deleteCollectionCase(item)
                    }

                }else{
                    mData.remove(item)
                    AnalyticsTracker.track("")
                    notifyDataSetChanged()
                    CollectionManager.deleteCollectionCase(item)
                }

            }
        }
        // All three branches start ThemeDetailAct with the position passed to this bind and emit
        // the theme; only the branch without IS_NEW also sends a tracking event.
        holder.mItemView.setOnClickListener {
            if(AppConfig.IS_NEW){
                if (type > 1){
                    ActivityStarter.startActivity(context, ThemeDetailAct::class.java,
                            "class" to "", "position" to position)
                    ThemeListViewModel.emitTheme("")
                }else{
                    ActivityStarter.startActivity(context, ThemeDetailAct::class.java,
                            "class" to "", "position" to position)
                    ThemeListViewModel.emitTheme("")
                }
            }else{
                ActivityStarter.startActivity(context, ThemeDetailAct::class.java,
                        "class" to "", "position" to position)
                ThemeListViewModel.emitTheme("")
                AnalyticsTracker.track("")
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        // Inflates with the adapter's context rather than the parent's, attaching later through
        // RecyclerView (attachToRoot false).
        val view: View = LayoutInflater.from(context).inflate(R.layout.mine_like_item, parent, false)
        return ThemeViewHolder(view)
    }

}
