/*
 * Builds the update prompt from the fragment's arguments each time the dialog is created. The
 * caller must set those arguments before the dialog is shown, and the prompt is rebuilt from them
 * after recreation.
 */
package com.obraren.callshow.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Offers the new version named in its arguments (versionName, apkSize in MB, des, downloadUrl);
 * the download button opens the download URL.
 */
public class CheckUpdateDialog extends DialogFragment {

    /**
     * The fragment manager recreates the dialog through this constructor; all of the dialog's
     * state is in its arguments.
     */
    public CheckUpdateDialog() {
    }

    public CheckUpdateDialog(Context context) {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException if no arguments were set.
        Bundle args = requireArguments();
        String downloadUrl = args.getString("downloadUrl");
        // A missing apkSize reads as 0.0, and a missing versionName or des is concatenated into
        // the text as "null".
        return new AlertDialog.Builder(requireContext())
                .setTitle("发现新版本 " + args.getString("versionName"))
                .setMessage("大小：" + args.getFloat("apkSize") + "MB\n" + args.getString("des"))
                .setPositiveButton("立即下载", (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))))
                .setNegativeButton("以后再说", null)
                .create();
    }
}
