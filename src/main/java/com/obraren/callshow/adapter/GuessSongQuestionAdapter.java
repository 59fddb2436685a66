package com.obraren.callshow.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obraren.callshow.R;
import com.obraren.callshow.bean.GuessSongQuestionBean;

import java.util.List;

/** The options of the guess-song game: each shows a song name, marked once chosen (right or wrong). */
public class GuessSongQuestionAdapter extends BaseQuickAdapter<GuessSongQuestionBean, BaseViewHolder> {

    public GuessSongQuestionAdapter(List<GuessSongQuestionBean> data) {
        super(R.layout.item_guess_song_question, data);
    }

    public static GuessSongQuestionAdapter create(List<GuessSongQuestionBean> data) {
        return new GuessSongQuestionAdapter(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GuessSongQuestionBean item) {
        helper.setText(R.id.tv_song_name, item.getSongName());
        helper.setBackgroundRes(R.id.tv_song_name, item.getState() == 1 ? R.drawable.bg_guess_option_right
                : item.getState() == 2 ? R.drawable.bg_guess_option_wrong : R.drawable.bg_guess_option);
    }
}
