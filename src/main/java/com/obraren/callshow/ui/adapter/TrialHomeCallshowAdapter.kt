/*
 * Binds TopTab items to the trial home category tiles by setting the label, registering clicks on
 * the tile layout, and choosing the tile image and label background from the tab name. Six fixed
 * names each map to their own image, and any other name gets the banner image with the first label
 * style.
 */
package com.obraren.callshow.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obraren.callshow.R
import com.obraren.callshow.data.model.TopTab

class TrialHomeCallshowAdapter(layoutResId: Int, data: MutableList<TopTab>) :
    BaseQuickAdapter<TopTab, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: TopTab) {
        helper.getView<TextView>(R.id.classify_text).text = item.tabName
        helper.addOnClickListener(R.id.classify_layout)
        // Tab names are compared as exact strings, so a name that differs by even one character
        // takes the else branch; several names share a label background, for example item6.
        when(item.tabName){
            "美女"->{
                helper.setBackgroundRes(R.id.back_img, R.mipmap.bg_trial_home_item3)
                helper.setBackgroundRes(R.id.classify_text, R.drawable.bg_trial_home_item1)
            }
            "游戏"->{
                helper.setBackgroundRes(R.id.back_img, R.mipmap.bg_trial_home_item6)
                helper.setBackgroundRes(R.id.classify_text, R.drawable.bg_trial_home_item6)
            }
            "风景"->{
                helper.setBackgroundRes(R.id.back_img, R.mipmap.bg_trial_home_item2)
                helper.setBackgroundRes(R.id.classify_text, R.drawable.bg_trial_home_item6)
            }
            "萌宠"->{
                helper.setBackgroundRes(R.id.back_img, R.mipmap.bg_trial_home_item4)
                helper.setBackgroundRes(R.id.classify_text, R.drawable.bg_trial_home_item4)
            }
            "动画"->{
                helper.setBackgroundRes(R.id.back_img, R.mipmap.bg_trial_home_item1)
                helper.setBackgroundRes(R.id.classify_text, R.drawable.bg_trial_home_item5)
            }
            "炫酷"->{
                helper.setBackgroundRes(R.id.back_img, R.mipmap.bg_trial_home_item5)
                helper.setBackgroundRes(R.id.classify_text, R.drawable.bg_trial_home_item3)
            }
            else->{
                helper.setBackgroundRes(R.id.back_img, R.mipmap.ic_trial_home_baner)
                helper.setBackgroundRes(R.id.classify_text, R.drawable.bg_trial_home_item1)
            }
        }
    }
}
