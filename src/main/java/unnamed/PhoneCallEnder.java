/*
 * Ends the current call through TelecomManager on Android P or later. It returns true only when
 * the telecom service exists and ANSWER_PHONE_CALLS is already granted. The boolean returned by
 * TelecomManager.endCall is ignored, so true means the request was made, not that a call ended.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;

import androidx.annotation.RequiresApi;

public class PhoneCallEnder implements CallEnder {

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public boolean endCall(Context context) {
        boolean result = false;
        TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);

        if (tm != null) {
            if (context.checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS)
                    == PackageManager.PERMISSION_GRANTED) {
                tm.endCall();
                result = true;
            }
        }
        return result;
    }
}
