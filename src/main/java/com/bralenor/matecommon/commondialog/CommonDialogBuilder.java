/*
 * Builds a two-button confirm dialog in a fluent style. builder creates the dialog and finds the
 * message view, and setMessage, the button setters and show all use them, so builder must come
 * first. Both buttons go through one helper that sets the text and the click.
 */
package com.bralenor.matecommon.commondialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elviren.bean.R;

/**
 * Confirm dialog with a message and two buttons; a button closes the dialog, then runs its
 * listener.
 */
public class CommonDialogBuilder {
    private final Context context;
    private Dialog dialog;
    private TextView message;

    public CommonDialogBuilder(Context context) {
        this.context = context;
    }

    public CommonDialogBuilder builder() {
        dialog = new Dialog(context, R.style.matecommon_dialog);
        dialog.setContentView(R.layout.matecommon_dialog_common);
        message = dialog.findViewById(R.id.matecommon_msg);
        return this;
    }

    public CommonDialogBuilder setMessage(String text) {
        message.setText(text);
        return this;
    }

    public CommonDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(R.id.matecommon_positive, text, listener);
    }

    public CommonDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(R.id.matecommon_negative, text, listener);
    }

    /**
     * Looks the button up by id in the dialog's layout on each call; setting a button again
     * replaces its text and listener.
     */
    private CommonDialogBuilder setButton(int id, String text, View.OnClickListener listener) {
        TextView button = dialog.findViewById(id);
        button.setText(text);
        button.setOnClickListener(v -> {
            // Dismissed before the caller's listener runs, and that listener receives the tapped
            // button view.
            dialog.dismiss();
            listener.onClick(v);
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
