package com.obraren.callshow.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.obraren.callshow.R;

/**
 * Result of the guess-song game: type 0 a wrong answer (confirm plays on), type 1 a level complete
 * (confirm starts the next level). Confirm calls its listener, then closes the dialog; every close
 * (confirm, back, a tap outside) calls the dismiss listener.
 */
public class GuessSongResultDialog extends Dialog {

    private final int type;
    private View.OnClickListener onConfirmClickListener;

    public GuessSongResultDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    public GuessSongResultDialog setOnConfirmClickListener(View.OnClickListener listener) {
        onConfirmClickListener = listener;
        return this;
    }

    public GuessSongResultDialog setOnDialogDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }

    public void showDialog() {
        setContentView(R.layout.dialog_guess_song_result);
        TextView title = findViewById(R.id.tv_result_title);
        TextView confirm = findViewById(R.id.tv_result_confirm);
        title.setText(type == 1 ? R.string.guess_song_level_complete : R.string.guess_song_wrong);
        confirm.setText(type == 1 ? R.string.guess_song_next_level : R.string.guess_song_go_on);
        confirm.setOnClickListener(v -> {
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onClick(v);
            }
            dismiss();
        });
        show();
    }
}
