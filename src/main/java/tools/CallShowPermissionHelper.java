package tools;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.obraren.callshow.ui.activity.FixToolActivity;

import unnamed.AppOpsChecker;

/**
 * Checks the permissions the call show needs before it is switched on. When one is missing the
 * answer is no, and the repair tool opens so the person can grant it.
 */
public class CallShowPermissionHelper {

    public interface Callback {
        void onResult(boolean granted);
    }

    public static void checkPermissions(Activity activity, Callback callback) {
        boolean granted = AppOpsChecker.hasAllPermissions(activity);
        if (!granted) {
            Toast.makeText(activity, "请先开启来电秀所需的权限", Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity, FixToolActivity.class));
        }
        callback.onResult(granted);
    }
}
