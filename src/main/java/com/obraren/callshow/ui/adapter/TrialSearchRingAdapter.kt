/*
 * Binds search-result ring entries: the title, singer and aword text go into the name, author and
 * tip views. The set button is shown only for a checked entry and is otherwise GONE, so it takes
 * no space. Clicks on the button and on the row root are registered as child clicks for the host
 * to handle.
 */
package com.obraren.callshow.ui.adapter

import android.view.View
import android.widget.Button
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obraren.callshow.R
import com.obraren.callshow.data.model.SearchDiyMusicList

class TrialSearchRingAdapter (layoutResId: Int, data: MutableList<SearchDiyMusicList.DataBean.ListBean>?) :
    BaseQuickAdapter<SearchDiyMusicList.DataBean.ListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: SearchDiyMusicList.DataBean.ListBean) {
        val ringName = helper.getView<TextView>(R.id.tv_ring_name)
        val ringAuthor = helper.getView<TextView>(R.id.tv_ring_author)
        val ringTip = helper.getView<TextView>(R.id.tv_ring_tip)
        val setBtn = helper.getView<Button>(R.id.bt_ring_set)
        setBtn.visibility = if(item.checked) View.VISIBLE else View.GONE
        ringTip.text = item.aword
        ringName.text = item.title
        ringAuthor.text = item.singer
        helper.addOnClickListener(R.id.bt_ring_set)
        helper.addOnClickListener(R.id.root_ring_search)
    }
}
