/*
 * Builds a horizontal row in code: a black label read from the leftText attribute, a gray value
 * text that takes all spare width and aligns right, and a gray '›' glyph, with 14dp padding all
 * around. The row itself is the click target and forwards to the listener if one is set.
 */
package com.elviren.bean.widegt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elviren.bean.R;

/**
 * A settings row: label on the left (attribute app:leftText), a value text and an arrow on the
 * right. A click anywhere on the row calls the listener.
 */
public class CustomTextView extends LinearLayout {
    private final TextView rightTv;
    private final TextView rightIv;
    private OnTextViewClickListener listener;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        setBackgroundColor(getResources().getColor(R.color.white));
        // The label is read before recycle, because a recycled TypedArray must not be used again.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        TextView leftTv = text(a.getString(R.styleable.CustomTextView_leftText), R.color.black);
        a.recycle();
        addView(leftTv);
        rightTv = text("", R.color.gray);
        rightTv.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        rightTv.setCompoundDrawablePadding(pad / 2);
        // A width of 0 with weight 1 gives this text all the width left over by the label and
        // arrow, so the arrow stays at the far right.
        addView(rightTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // The arrow is a text glyph rather than an image, enlarged to 20sp.
        rightIv = text("›", R.color.gray);
        rightIv.setTextSize(20);
        rightIv.setPadding(pad / 2, 0, 0, 0);
        addView(rightIv);
        setOnClickListener(v -> {
            if (listener != null) listener.onTextViewClick();
        });
    }

    private TextView text(String s, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(15);
        tv.setTextColor(getResources().getColor(color));
        return tv;
    }

    /** Sets the right-hand text and an optional icon drawn before it (null for none). */
    public void setRightTv(String text, Drawable icon) {
        rightTv.setText(text);
        // The icon goes in the left slot at its intrinsic size, half the row padding away from the
        // text.
        rightTv.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    public void hideRightIv() {
        rightIv.setVisibility(GONE);
    }

    public void setOnTextViewClickListener(OnTextViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * A class with an empty default body, so callers can subclass it and override only
     * onTextViewClick.
     */
    public static class OnTextViewClickListener {
        public void onTextViewClick() {
        }
    }
}
