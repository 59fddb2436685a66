package unnamed;

import android.net.Uri;
import android.os.Build;
import android.provider.CallLog;
import android.telecom.Call;
import android.telecom.VideoProfile;

import com.obraren.callshow.data.model.CallLogEntity;

/**
 * The call the app's in-call service was handed (android.telecom.Call) and what the call screen
 * does with it.
 */
public class CallManager {

    private static final CallManager INSTANCE = new CallManager();

    private Call mCall;
    /** Whether the call came in ringing, rather than being placed from this phone. */
    private boolean mIncoming;
    /** When the call was handed over, in milliseconds. */
    private long mStartTime;
    /** How long the call screen counted the last call, in seconds. */
    private long mCallDuration;

    public static CallManager getInstance() {
        return INSTANCE;
    }

    public Call getCall() {
        return mCall;
    }

    public void setCall(Call call) {
        mCall = call;
        if (call != null) {
            mIncoming = call.getState() == Call.STATE_RINGING;
            mStartTime = System.currentTimeMillis();
        }
    }

    public void answer() {
        mCall.answer(VideoProfile.STATE_AUDIO_ONLY);
    }

    /** Ends the call: rejects it while it rings, hangs it up otherwise. */
    public void hangUp() {
        mCall.disconnect();
    }

    /** The call's Call.STATE_*: 2 (STATE_RINGING) for an incoming call; STATE_DISCONNECTED with no call. */
    public int getCallState() {
        return mCall == null ? Call.STATE_DISCONNECTED : mCall.getState();
    }

    public void setCallDuration(long callDuration) {
        mCallDuration = callDuration;
    }

    /** The caller's name, or the number when the contacts do not know it; null with no call. */
    public String getCaller() {
        CallLogEntity info = getCallInfo();
        if (info == null) {
            return null;
        }
        return info.getName() == null || info.getName().isEmpty() ? info.getNumber() : info.getName();
    }

    /**
     * The call as the call log keeps it: the caller's name and number, when it started, how many
     * seconds it was connected, and its CallLog.Calls type (incoming, outgoing, missed).
     */
    public CallLogEntity getCallInfo() {
        if (mCall == null) {
            return null;
        }
        Call.Details details = mCall.getDetails();
        Uri handle = details.getHandle();
        long connectTime = details.getConnectTimeMillis();
        CallLogEntity info = new CallLogEntity();
        info.setNumber(handle == null ? null : handle.getSchemeSpecificPart());
        info.setName(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? details.getContactDisplayName() : details.getCallerDisplayName());
        info.setDate(mStartTime);
        info.setTime(connectTime > 0 ? (System.currentTimeMillis() - connectTime) / 1000 : 0);
        info.setType(!mIncoming ? CallLog.Calls.OUTGOING_TYPE : connectTime > 0 ? CallLog.Calls.INCOMING_TYPE : CallLog.Calls.MISSED_TYPE);
        return info;
    }
}
