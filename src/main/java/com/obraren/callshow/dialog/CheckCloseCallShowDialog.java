package com.obraren.callshow.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Asks before the call show is switched off. Confirming calls onConfirm; the cancel button, back
 * or a tap outside call onCancel.
 */
public class CheckCloseCallShowDialog {

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public static void show(Activity activity, Callback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("关闭来电秀")
                .setMessage("关闭后，来电时将不再显示来电秀，确定关闭吗？")
                .setPositiveButton("确定关闭", (dialog, which) -> callback.onConfirm())
                .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> callback.onCancel())
                .show();
    }
}
