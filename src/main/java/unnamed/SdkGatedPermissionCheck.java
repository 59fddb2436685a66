/*
 * Base overlay-permission check that asks PermissionCheckUtils.checkOp on KitKat and later, and
 * reports the feature available on older releases.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public abstract class SdkGatedPermissionCheck implements PermissionCheckUtils.OverlayPermissionCheck {

    @Override
    public boolean isAvailable(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return PermissionCheckUtils.checkOp(context, Build.VERSION_CODES.N);
        }

        return true;
    }

}
