/*
 * Builds a bottom action sheet in a fluent style. builder creates the dialog from its layout and
 * must be called before any other method, since they all use the dialog and item container it
 * sets. Each addSheetItem appends a row whose number is fixed when it is added, and show displays
 * the sheet.
 */
package com.bralenor.matecommon.commondialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elviren.bean.R;

/**
 * Bottom sheet listing the added items above a cancel button. A tapped item reports its 1-based
 * place in the list and closes the sheet.
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        /**
         * The only colour offered; the hex string is parsed once, when the enum loads.
         */
        Blue("#037BFF");

        final int color;

        SheetItemColor(String color) {
            this.color = Color.parseColor(color);
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout items;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        dialog = new Dialog(context, R.style.matecommon_dialog);
        dialog.setContentView(R.layout.matecommon_dialog_action_sheet);
        items = dialog.findViewById(R.id.matecommon_sheet_items);
        dialog.findViewById(R.id.matecommon_sheet_cancel).setOnClickListener(v -> dialog.dismiss());
        Window window = dialog.getWindow();
        // Pinned to the bottom edge and stretched across the width, with the height following the
        // items.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * Like the other setters, valid only after builder has created the dialog.
     */
    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.matecommon_sheet_item, items, false);
        item.setText(text);
        item.setTextColor(color.color);
        // Numbered before the row is added, so the first item gets 1 and the second gets 2; the
        // click handler keeps this value.
        int which = items.getChildCount() + 1;
        item.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(which);
        });
        items.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
