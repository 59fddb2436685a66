/*
 * Settings screen that switches the call-show feature and push status, clears the image and
 * ringtone caches, opens the logout page, opens a test page whose row is made visible in debug
 * mode, and offers an app update. initData styles the status bar, wires the bound rows to this
 * activity's onClick and starts an update request. The result of that request is kept in
 * updateConfig, which onClick later reads to choose between a "latest version" toast and the
 * update dialog. Background work, meaning the cache clearing and the network callbacks, hands its
 * UI changes back through mainHandler or MainThreadRunner. Toggle rows take their checked state at
 * click time as the value the user asked for, and revert it when the change is refused.
 */
package com.obraren.callshow.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.callshow.R;
import com.obraren.callshow.App;
import com.obraren.callshow.base.base.BaseActivity;
import com.obraren.callshow.base.base.BaseModel;
import com.obraren.callshow.bean.AppUpdateConfigInfo;
import com.obraren.callshow.bean.AppUpdateData;
import com.obraren.callshow.dialog.CheckCloseCallShowDialog;
import com.obraren.callshow.dialog.CheckUpdateDialog;
import com.obraren.callshow.util.RequestUtil;
import com.obraren.callshow.view.CommonActionBar;
import com.obraren.callshow.ui.view.SettingItemSwitchView;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import tools.CallShowPermissionHelper;
import tools.DebugModeHelper;
import tools.CacheDirProvider;
import tools.CacheFileUtil;

import support.AppVersionHelper;
import support.CallShowSettings;
import support.ResourceStrings;
import support.MainThreadRunner;

import statusbar.StatusBarUtil;

import cachecleaner.CacheClearer;

import callbacks.UpdatePushStatusCallback;

public class StoreSettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.item_clean_cache)
    public SettingItemSwitchView mItemCleanCache;
    @BindView(R.id.item_mine_theme)
    public SettingItemSwitchView mItemCallShow;
    @BindView(R.id.item_call_push)
    public SettingItemSwitchView mCallPush;
    @BindView(R.id.item_logout_account)
    public SettingItemSwitchView mLogoutAccount;
    @BindView(R.id.item_app_version)
    public SettingItemSwitchView mItemAppVersion;
    @BindView(R.id.item_test_setting)
    public SettingItemSwitchView mItemTestSetting;
    @BindView(R.id.titleBar)
    public CommonActionBar mActionBar;

    public static final String TAG = StoreSettingActivity.class.getSimpleName();

    /**
     * Null means there is no update to offer. It is written from the update request's callback and
     * read in onClick, so a tap that comes before the response arrives gets the "latest version"
     * toast.
     */
    public AppUpdateConfigInfo updateConfig;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_trial;
    }


    /**
     * handleMessage handles no message codes; in this class the handler is used to post Runnables
     * to the main thread, as clearCache does.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
            }
        }
    };

    private void initActionBar() {
        mActionBar.setTitle("设置");
        mActionBar.setBackButtonOnClickListener(this);
        // A long press on the title shows ResourceStrings.getText() in a long toast; returning
        // false leaves the event unconsumed.
        mActionBar.findViewById(R.id.tv_action_bar_title).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(mActionBar.getContext(), ResourceStrings.getText(), Toast.LENGTH_LONG).show();
                return false;
            }
        });
    }

    /**
     * Sends the client's cip with the request. updateConfig is set only when the response has data
     * with the update flag on, and a null at any level of the response, or the flag off, resets it
     * to null.
     */
    private void checkAppUpdate() {
        RequestUtil.request("/callshow-account/api/sys/app/update", AppUpdateData.class,
                map -> map.put("cip", RequestUtil.getCip()),
                result -> {
                    AppUpdateData appUpdateData = result.getOrDefault(null);
                    if (appUpdateData != null) {
                        AppUpdateData.Data data = appUpdateData.getData();
                        if (data != null) {
                            if (data.isUpdateFlag()) {
                                updateConfig = data.getConfig();
                                // With the flag on but no config, updateConfig stays null and the
                                // row text is left unchanged; the post moves the row refresh onto
                                // the main thread.
                                if (updateConfig != null)
                                    MainThreadRunner.post(() -> mItemAppVersion.updateContent("当前版本" + AppVersionHelper.getVersionName(this), true));
                            } else {
                                updateConfig = null;
                            }
                        } else {
                            updateConfig = null;
                        }
                    } else {
                        updateConfig = null;
                    }
                });
    }

    private void initViews() {
        initActionBar();
        // The version text is set here without the extra flag; checkAppUpdate re-sets it through
        // updateContent with true when an update exists.
        mItemAppVersion.setContent("当前版本" + AppVersionHelper.getVersionName(this));
        mItemCallShow.setChecked(CallShowSettings.isCallShowEnabled());
        mCallPush.setChecked(CallShowSettings.isPushEnabled());
        mItemAppVersion.setOnClickListener(this);
        mItemCleanCache.setOnClickListener(this);
        mItemCallShow.setOnClickListener(this);
        mCallPush.setOnClickListener(this);
        mLogoutAccount.setOnClickListener(this);
        mItemAppVersion.setOnClickListener(this);
        mItemTestSetting.setOnClickListener(this);
        if (DebugModeHelper.isDebugMode()) {
            mItemTestSetting.setVisibility(View.VISIBLE);
            mItemTestSetting.setOnClickListener(this);
        }
    }

    private void openLogoutPage() {
        SceneAdSdk.openLogoutPage(this);
    }

    private void showClearCacheDialog() {
        new AlertDialog.Builder(this).setMessage("确定清除所有缓存(图片、铃声)").setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            clearCache();
            // Tracking runs after dismiss and after clearCache has handed its work to the pool, so
            // it does not wait for the clear.
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }).setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }).create().show();
    }

    /**
     * Runs on the AsyncTask thread pool. It reads the CacheClearer path, clears it, and deletes
     * the provider's cache directory. It then sums the sizes of both directories after deletion
     * and posts the formatted total to the row on the main thread. The null checks cover a row
     * that is unbound by then or a null format result.
     */
    private void clearCache() {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            String fileDir = CacheClearer.getInstance().getCachePath(getActivity().getApplicationContext());
            CacheClearer.getInstance().clear(getActivity());
            String cacheDir = CacheDirProvider.getDirPath();
            CacheFileUtil.deleteDir(cacheDir);
            String totalSize = CacheFileUtil.formatSize(CacheFileUtil.getDirSize(fileDir) + CacheFileUtil.getDirSize(cacheDir));
            mainHandler.post(() -> {
                if (mItemCleanCache != null && totalSize != null) {
                    mItemCleanCache.setContent(totalSize);
                }
            });
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarStyle(this, true);
        initViews();
        checkAppUpdate();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume schedules App.setCanShowStart(true) for 1000 ms later, whether or not this
        // screen is still shown at that time.
        MainThreadRunner.postDelayed(() -> App.getInstance().setCanShowStart(true), 1000L);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.item_logout_account: {
                openLogoutPage();
                break;
            }
            case R.id.item_clean_cache: {
                showClearCacheDialog();
                break;
            }
            // The row's checked state at click time is taken as the requested state. Turning on
            // goes through the permission check and is reverted if denied. Turning off needs
            // confirmation and is reverted on cancel. The setting is saved only after a grant or a
            // confirm.
            case R.id.item_mine_theme: {
                boolean isOpen = mItemCallShow.isChecked();
                if (isOpen) {
                    CallShowPermissionHelper.checkPermissions(this, granted -> {
                        if (granted) {
                            CallShowSettings.setCallShowEnabled(isOpen);
                            Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
                        } else {
                            mItemCallShow.setChecked(!isOpen);
                        }
                    });
                } else {
                    CheckCloseCallShowDialog.show(this, new CheckCloseCallShowDialog.Callback() {

                        @Override
                        public void onConfirm() {
                            CallShowSettings.setCallShowEnabled(isOpen);
                            Toast.makeText(StoreSettingActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel() {
                            mItemCallShow.setChecked(!isOpen);
                        }
                    });
                }
                break;
            }
            case R.id.item_call_push: {
                // A checked row sends pushStatus 0 and an unchecked row sends 1;
                // UpdatePushStatusCallback receives the result and isOpen on the main thread.
                boolean isOpen = mCallPush.isChecked();
                RequestUtil.request("/callshow-account/api/user/updatePushStatus", BaseModel.class, map -> map.put("pushStatus", isOpen ? 0 : 1), result -> MainThreadRunner.post(new UpdatePushStatusCallback(this, result, isOpen)));
                break;
            }
            case R.id.item_test_setting: {
                Intent intent = new Intent(this, TestSettingActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.item_app_version: {
                // updateConfig is null when the request reported no update, returned no data, or
                // has not answered yet; each of these ends in the "latest version" toast.
                if (updateConfig == null) {
                    Toast.makeText(this, "已经是最新版本", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The dialog receives the config's version name, its size as a float, its
                // description and its download URL under these keys, and is shown with the tag
                // check_update.
                CheckUpdateDialog dialog = new CheckUpdateDialog(this);
                Bundle bundle = new Bundle();
                bundle.putString("versionName", updateConfig.getVersionName());
                bundle.putFloat("apkSize", updateConfig.getSize());
                bundle.putString("des", updateConfig.getDescription());
                bundle.putString("downloadUrl", updateConfig.getDownUrl());
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "check_update");
                break;
            }
            default:
                break;
        }
        // Runs after every case, including back and unknown ids, so each click is tracked exactly
        // once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
