/*
 * A TextView styled as a red pill that shows a count. setTargetView places it in the target's
 * FrameLayout parent, or first wraps the target in a new FrameLayout, and its TOP|END layout
 * params pin it to that corner. setBadgeCount shows it only for positive counts, and
 * setBadgeMargin offsets it from the corner.
 */
package com.elviren.bean.widegt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elviren.bean.R;

/**
 * A small round count badge drawn over the top-right corner of a target view. A target whose
 * parent is not a FrameLayout is wrapped in one that takes its place and layout params.
 */
public class BadgeView extends TextView {
    private final GradientDrawable background = new GradientDrawable();

    public BadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        int pad = dp(4);
        setPadding(pad, 0, pad, 0);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        background.setCornerRadius(dp(8));
        background.setColor(getResources().getColor(R.color.red));
        setBackground(background);
        // FrameLayout params are needed both for the corner gravity and because setBadgeMargin
        // casts to them; the height is fixed at 16dp to match the radius-8 rounding.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END));
        // Stays hidden until a positive count is set.
        setVisibility(GONE);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        // A zero or negative count hides the badge but still sets the text.
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    /** Switches the badge to the accent colour. */
    public void setColor() {
        background.setColor(getResources().getColor(R.color.colorAccent));
        invalidate();
    }

    /** Margins in dp from the target's top-right corner. */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.setMargins(dp(left), dp(top), dp(right), dp(bottom));
        setLayoutParams(lp);
    }

    public void setTargetView(View target) {
        // Detaching from any earlier parent first lets the same badge be moved to another target.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        ViewGroup parent = (ViewGroup) target.getParent();
        // A target not yet in a layout gets no badge, and the badge stays detached.
        if (parent == null) return;
        if (!(parent instanceof FrameLayout)) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout wrapper = new FrameLayout(getContext());
            wrapper.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The wrapper takes the target's old index and layout params, so siblings keep their
            // order and the target fills the wrapper.
            parent.addView(wrapper, index, lp);
            parent = wrapper;
        }
        // The badge is added after the target, so the FrameLayout draws it on top.
        parent.addView(this);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
