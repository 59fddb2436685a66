package com.obraren.callshow.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.obraren.callshow.R;
import com.obraren.callshow.base.base.BaseActivity;
import com.obraren.callshow.util.RequestUtil;
import com.obraren.callshow.view.CommonActionBar;

import support.AppVersionHelper;
import support.ResourceStrings;

/**
 * Test settings (debug builds only): shows which content server the app talks to and the app's
 * version and channel.
 */
public class TestSettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_setting;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        CommonActionBar actionBar = findViewById(R.id.test_action_bar);
        actionBar.setTitle("测试设置");
        actionBar.setBackButtonOnClickListener(v -> finish());
        TextView info = findViewById(R.id.tv_test_info);
        info.setText("内容服务器：" + RequestUtil.baseUrl + "\n版本：" + AppVersionHelper.getVersionName(this)
                + "\n" + ResourceStrings.getText());
    }
}
