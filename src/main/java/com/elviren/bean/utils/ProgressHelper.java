/*
 * Keeps at most one progress dialog in a static field. show dismisses any earlier dialog before
 * making a new one, updateProgress sets its value, and dismiss closes and forgets it.
 */
package com.elviren.bean.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/** One horizontal progress dialog (0–100) for downloads. */
public class ProgressHelper {
    private static ProgressDialog dialog;

    public static void show(Activity activity, String title, boolean cancelable) {
        dismiss();
        dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle(title);
        dialog.setMax(100);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void updateProgress(int percent) {
        if (dialog != null) {
            dialog.setProgress(percent);
        }
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes later updates and dismisses do nothing until the next show.
            dialog = null;
        }
    }
}
