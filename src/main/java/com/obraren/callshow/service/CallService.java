package com.obraren.callshow.service;

import android.telecom.Call;
import android.telecom.InCallService;

import com.obraren.callshow.ui.activity.CallActivity;

import org.greenrobot.eventbus.EventBus;

import kotlin.Pair;
import unnamed.ActivityStarter;
import unnamed.CallEventMessage;
import unnamed.CallManager;
import unnamed.CallServiceHelper;

/**
 * The app's in-call service: the system hands it the phone's calls while the app is the default
 * phone app. It keeps the call in CallManager and drives the call screen: "ring" for an incoming
 * call, "dial" for one being placed ("select" while a SIM account is still to be picked), "state"
 * once it is connected; on every state change it posts CallEventMessage 8 with the caller, and 3
 * when the call has ended.
 */
public class CallService extends InCallService {

    private final Call.Callback mCallback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            EventBus.getDefault().post(new CallEventMessage(8, CallManager.getInstance().getCaller()));
            if (state == Call.STATE_ACTIVE) {
                showCallScreen("state");
            } else if (state == Call.STATE_DISCONNECTED) {
                EventBus.getDefault().post(new CallEventMessage(3));
            }
        }
    };

    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        CallManager.getInstance().setCall(call);
        call.registerCallback(mCallback);
        switch (call.getState()) {
            case Call.STATE_RINGING:
                CallServiceHelper.getInstance(this).start(CallManager.getInstance().getCaller());
                showCallScreen("ring");
                break;
            case Call.STATE_SELECT_PHONE_ACCOUNT:
                showCallScreen("select");
                break;
            default:
                showCallScreen("dial");
                break;
        }
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        call.unregisterCallback(mCallback);
        CallServiceHelper.getInstance(this).stop();
        if (CallManager.getInstance().getCall() == call) {
            CallManager.getInstance().setCall(null);
        }
    }

    private void showCallScreen(String extra) {
        ActivityStarter.startActivity(this, CallActivity.class, new Pair<>(extra, true));
    }
}
