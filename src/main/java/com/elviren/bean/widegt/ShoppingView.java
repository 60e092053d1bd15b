/*
 * Three cells in a bordered row: the centre shows num and the side cells step it by one. Each tap
 * first updates num and the text through setTextNum, then calls the listener with the new value.
 */
package com.elviren.bean.widegt;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elviren.bean.R;

/**
 * A "−  number  +" quantity stepper; the count never goes below 1. Each tap reports the new count.
 */
public class ShoppingView extends LinearLayout {
    private final TextView numTv;
    /**
     * Starts at 1, matching the initial text of numTv.
     */
    private int num = 1;
    private OnShoppingClickListener listener;

    public ShoppingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(dp(1), getResources().getColor(R.color.gray));
        setBackground(border);
        TextView minus = cell("−", R.color.bg);
        numTv = cell("1", R.color.white);
        TextView add = cell("+", R.color.bg);
        addView(minus, new LayoutParams(dp(32), dp(30)));
        addView(numTv, new LayoutParams(dp(44), dp(30)));
        addView(add, new LayoutParams(dp(32), dp(30)));
        minus.setOnClickListener(v -> {
            // Clamped at 1: tapping minus at 1 keeps 1 but still calls onMinusClick(1).
            setTextNum(Math.max(1, num - 1));
            if (listener != null) listener.onMinusClick(num);
        });
        add.setOnClickListener(v -> {
            // No upper limit is applied here.
            setTextNum(num + 1);
            if (listener != null) listener.onAddClick(num);
        });
    }

    /**
     * Side cells use the bg colour and the number cell white; all of them have black, centred 16sp
     * text.
     */
    private TextView cell(String text, int bg) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColor(R.color.black));
        tv.setBackgroundColor(getResources().getColor(bg));
        return tv;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * No clamp here, so a caller can set 0 or a negative value; the next minus tap then raises it
     * to 1, as Math.max(1, num - 1) gives 1.
     */
    public void setTextNum(int n) {
        num = n;
        numTv.setText(String.valueOf(n));
    }

    public void setOnShoppingClickListener(OnShoppingClickListener listener) {
        this.listener = listener;
    }

    public interface OnShoppingClickListener {
        void onAddClick(int num);

        void onMinusClick(int num);
    }
}
