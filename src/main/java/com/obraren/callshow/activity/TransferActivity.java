package com.obraren.callshow.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obraren.callshow.ui.activity.SplashActivity;

import unnamed.AnalyticsTracker;

/**
 * Launcher trampoline: records a main-icon start with both trackers, opens SplashActivity, then
 * finishes so it stays off the back stack.
 */
public class TransferActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.track("showicon");
        AnalyticsTracker.trackStartSource("启动页-主图标");
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
