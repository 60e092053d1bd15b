/*
 * Maps values in 0..MAX to pixels with xOf and back with valueOf. Both use one span: the width
 * minus padding and one thumb radius at each end, so thumb centres stay inside the view. onDraw
 * paints the whole line, then the selected part between min and max over it, then both thumbs.
 * onTouchEvent picks a thumb on the press and moves only that thumb until the next press.
 */
package com.elviren.bean.widegt.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elviren.bean.R;

/**
 * A bar with two thumbs choosing a range of 0..540 (minutes after 08:00), starting at 60..540.
 * Dragging the thumb nearest the touch reports the range to the listener on every move.
 */
public class RangeSeekBar extends View {
    private static final int MAX = 540;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private final float radius = 10 * density;
    private int min = 60, max = MAX;
    private boolean draggingMin;
    private OnRangeSeekListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangeListener(OnRangeSeekListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (radius * 2 + 16 * density), heightMeasureSpec));
    }

    private float xOf(int value) {
        // Example: width 560, no padding and radius 20 give a span of 520; value 270 lands at 20 +
        // 520 * 270 / 540 = 280, the centre.
        return getPaddingLeft() + radius + (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius) * value / MAX;
    }

    private int valueOf(float x) {
        float span = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius;
        int v = Math.round((x - getPaddingLeft() - radius) / span * MAX);
        // Touches left of the track start or past its end clamp to 0 or MAX.
        return Math.max(0, Math.min(MAX, v));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(4 * density);
        paint.setColor(getResources().getColor(R.color.line));
        canvas.drawLine(xOf(0), y, xOf(MAX), y, paint);
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        canvas.drawLine(xOf(min), y, xOf(max), y, paint);
        paint.setColor(getResources().getColor(R.color.colorAccent));
        canvas.drawCircle(xOf(min), y, radius, paint);
        canvas.drawCircle(xOf(max), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int v = valueOf(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb wins, and a tie goes to max unless the touch is left of min.
                // Example: with min 60 and max 540, a touch at 300 is 240 from both and not below
                // 60, so max moves.
                draggingMin = Math.abs(v - min) < Math.abs(v - max) || (v < min);
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // falls through: the press moves the chosen thumb too
            case MotionEvent.ACTION_MOVE:
                // A thumb stops at the other instead of crossing it, so min never exceeds max and
                // the range can shrink to one value.
                if (draggingMin) min = Math.min(v, max);
                else max = Math.max(v, min);
                invalidate();
                if (listener != null) listener.onRangeChanged(min, max);
                return true;
            default:
                // Other actions, ACTION_UP included, are consumed without moving a thumb or
                // calling the listener.
                return true;
        }
    }

    public interface OnRangeSeekListener {
        void onRangeChanged(int min, int max);
    }
}
