package com.obraren.callshow.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import tools.ActionTracker;
import tools.AnalyticsTracker;

/**
 * Launcher trampoline: records a main-icon start with both trackers, opens StartActivity, then
 * finishes so it stays off the back stack.
 */
public class TransferActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionTracker.track("showicon", "主图标跳转");
        AnalyticsTracker.trackStartSource("启动页-主图标");
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }
}
