package com.velmerio.callshow.host15;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.component.IActivityLifecycle;

import me.g.linear.ClassNameRegistry;

import unnamed.StringDecryptor;

public class ProxyHost15Activity extends FragmentActivity {

    // Delegate that receives every lifecycle callback of this activity, if one was found.
    public final IActivityLifecycle proxy = ClassNameRegistry.getProxy(StringDecryptor.decrypt(""));
    public ProxyHost15Activity() {
        if(proxy == null){
            return;
        }
        this.proxy.setActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(proxy == null){
            finish();
            return;
        }
        this.proxy.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        if(proxy == null){
            return;
        }
        this.proxy.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(proxy == null){
            return;
        }
        this.proxy.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(proxy == null){
            return;
        }
        this.proxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(proxy == null){
            return;
        }
        this.proxy.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(proxy == null){
            return;
        }
        this.proxy.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(proxy == null){
            return;
        }
        this.proxy.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(proxy == null){
            return;
        }
        this.proxy.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(proxy == null){
            return;
        }
        this.proxy.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if(proxy == null){
            return;
        }
        this.proxy.onStart();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(proxy == null){
            return;
        }
        this.proxy.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(proxy == null){
            return;
        }
        this.proxy.onNewIntent(intent);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if(proxy == null){
            return;
        }
        this.proxy.onRestart();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(proxy == null){
            return;
        }
        this.proxy.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(proxy == null){
            return;
        }
        this.proxy.onDetachedFromWindow();
    }

    @Override
    public void onBackPressed() {
        if(proxy == null){
            return;
        }
        if(this.proxy.onBackPressed()){
            return;
        }
        super.onBackPressed();
    }

    @Override
    public Resources getResources() {
        if(proxy == null){
            return super.getResources();
        }
        return this.proxy.getResources(super.getResources());
    }
}
