/*
 * Inflates view_common_action_bar into this horizontal LinearLayout and finds the title view once,
 * in the constructor. The back button is looked up on each setBackButtonOnClickListener call
 * instead of being stored, and the bar attaches no listener to it by itself.
 */
package com.obraren.callshow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.callshow.R;

/**
 * Title bar of the butterknife screens: a back button (id iv_back) and a centred title.
 */
public class CommonActionBar extends LinearLayout {

    private final TextView titleView;

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_common_action_bar, this);
        titleView = findViewById(R.id.tv_action_bar_title);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setBackButtonOnClickListener(View.OnClickListener listener) {
        findViewById(R.id.iv_back).setOnClickListener(listener);
    }
}
