/*
 * Shows a reward page after a video was watched while reward counts remain. It fills texts and a
 * progress bar from an AdModuleExcitationBean and handles two buttons. Views are looked up in the
 * constructor through findView, and the layout comes from getLayoutId. bindData stores the bean so
 * that onClick can send its module name with a stats event. Both buttons close the page through
 * the listener.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.base.views.DayRewardProgressBar;
import com.obraren.sceneadsdk.base.beans.AdModuleExcitationBean;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 描述：每日广告 - 成功观看视频，但是有余次数显示页面
 *
 *
 */

public class DayRewardNoCompleteView extends BaseRewardView implements View.OnClickListener {

    public TextView playTimeTv;
    public DayRewardProgressBar rewardProgress;
    public final TextView remainingTimeTv;
    public final TextView totalCoinTv;
    public final TextView titleTv;
    public AdModuleExcitationBean excitationBean;

    public DayRewardNoCompleteView(Context context, ViewGroup rootView, RewardViewListener rewardViewListener) {
        super(context, rootView, rewardViewListener);
        // View lookups run after the super constructor, and the results are cast to their widget
        // types.
        playTimeTv = (TextView) findView(R.id.play_time_tv);
        rewardProgress = (DayRewardProgressBar) findView(R.id.reward_progress);
        remainingTimeTv = (TextView) findView(R.id.remaing_time_tv);
        totalCoinTv = (TextView) findView(R.id.total_coin_tv);
        titleTv = (TextView) findView(R.id.title);

        // Both buttons share this object as their click listener and are told apart by id in
        // onClick.
        findView(R.id.continue_play_btn).setOnClickListener(this);
        findView(R.id.close_btn).setOnClickListener(this);
    }

    /**
     * 绑定数据
     */
    @Override
    public void bindData(AdModuleExcitationBean bean){
        // The bean is stored before the null check, so binding null clears it and onClick then
        // skips the stats event.
        this.excitationBean = bean;
        if(bean == null){
            return;
        }
        if(playTimeTv != null){
            // Formatted with Locale.CHINESE from the action, the total award count, the total
            // award and the coin name, then parsed as HTML so the pattern can carry markup.
            playTimeTv.setText(Html.fromHtml(String.format(Locale.CHINESE, StringFog.decrypt(""),
                    bean.getModuleAction(), bean.getTotalAwardCount(),bean.getTotalAward(), DeviceInfo.getCoinName())));
        }
        if(remainingTimeTv != null){
            // Shows the count of awards still usable.
            remainingTimeTv.setText(Html.fromHtml(String.format(Locale.CHINESE, StringFog.decrypt(""), bean.getUsableAwardCount())));
        }

        if(totalCoinTv != null){
            // Uses the default locale, unlike the two HTML texts above.
            String coinName = String.format(StringFog.decrypt(""), DeviceInfo.getCoinName(), bean.getUserCoin());
            totalCoinTv.setText(coinName);
        }

        if(rewardProgress != null){
            // The bar gets the total award and today's award.
            rewardProgress.setProgress(bean.getTotalAward(),bean.getTodayAward());
        }

        String title;
        if(bean == null){
            title = "";
        }else{
            title = bean.getModuleName();
        }
        // titleTv is used without a null check, so the layout must contain R.id.title.
        titleTv.setText(String.format(StringFog.decrypt(""), title));
    }

    @Override
    public int getLayoutId(){
        return R.layout.scenesdk_day_reward_no_complete_layout;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Branches on the clicked view's id; an id matching neither branch only reaches the
        // tracking call.
        int id = v.getId();
        if (id == R.id.continue_play_btn) {
            //继续观看按钮
            if (listener != null) {
                // The continue button also closes the page, then reports a stats event if a bean
                // is bound.
                listener.onClose();
            }
            if (excitationBean != null) {
                // The module name plus three fixed key/value pairs are sent through
                // AdStatsReporter.trackMap.
                Map<String, String> properties = new HashMap<>();
                properties.put(StringFog.decrypt(""), excitationBean.getModuleName());
                properties.put(StringFog.decrypt(""), StringFog.decrypt(""));
                properties.put(StringFog.decrypt(""), StringFog.decrypt(""));
                properties.put(StringFog.decrypt(""), StringFog.decrypt(""));
                AdStatsReporter.getInstance(v.getContext()).trackMap(StringFog.decrypt(""), properties);
            }
        } else if (id == R.id.close_btn) {
            //点击x关闭按钮
            if (listener != null) {
                listener.onClose();
            }
        }
        // Runs for every click and goes with the @SensorsDataInstrumented annotation.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
