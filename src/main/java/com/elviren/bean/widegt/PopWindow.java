/*
 * Wraps a focusable, wrap-content PopupWindow around a view set through Builder. create builds it,
 * showAsDropDown shows it under an anchor at an offset and returns the same object, and dismiss
 * closes it.
 */
package com.elviren.bean.widegt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** A fluent wrapper around PopupWindow; create() measures the content view first. */
public class PopWindow {
    private final PopupWindow window;

    private PopWindow(View contentView) {
        // Measuring with UNSPECIFIED lets the content report its natural size before the window
        // sizes itself around it.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background, together with setOutsideTouchable, lets a tap outside the window
        // dismiss it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
    }

    public PopWindow showAsDropDown(View anchor, int x, int y) {
        window.showAsDropDown(anchor, x, y);
        return this;
    }

    public void dismiss() {
        window.dismiss();
    }

    public static class Builder {
        private View contentView;

        public Builder(Context context) {
        }

        public Builder setContentView(View view) {
            contentView = view;
            return this;
        }

        public PopWindow create() {
            // setContentView must come first, because a null view fails when the constructor
            // measures it.
            return new PopWindow(contentView);
        }
    }
}
