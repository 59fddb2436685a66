package callbacks;

import android.widget.Toast;

import com.obraren.callshow.activity.StoreSettingActivity;
import com.obraren.callshow.base.base.BaseModel;

import result.ResultCallback;
import support.CallShowSettings;

/**
 * Takes the server's answer to a push switch change on the main thread: on success the new state
 * is kept, otherwise the switch goes back.
 */
public class UpdatePushStatusCallback implements Runnable {

    private final StoreSettingActivity activity;
    private final ResultCallback<BaseModel> result;
    private final boolean isOpen;

    public UpdatePushStatusCallback(StoreSettingActivity activity, ResultCallback<BaseModel> result, boolean isOpen) {
        this.activity = activity;
        this.result = result;
        this.isOpen = isOpen;
    }

    @Override
    public void run() {
        BaseModel model = result.getOrDefault(null);
        if (model != null && !model.isFailure()) {
            CallShowSettings.setPushEnabled(isOpen);
            Toast.makeText(activity, "设置成功", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.mCallPush != null) {
            activity.mCallPush.setChecked(!isOpen);
        }
        Toast.makeText(activity, "设置失败，请检查网络", Toast.LENGTH_SHORT).show();
    }
}
