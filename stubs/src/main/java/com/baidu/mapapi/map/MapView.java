// Stand-in for the map SDK's map view: a frame holding the map surface (child 0, drawn by its BaiduMap), a logo
// (child 1) and zoom buttons. Taps on the surface go to the info window, a marker or the map click listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {
    private final BaiduMap map;
    private final LinearLayout zoomControls;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View surface = new View(context) {
            private float downX, downY;

            @Override
            protected void onDraw(Canvas canvas) {
                map.draw(canvas);
            }

            // Only taps, ending within 20 px of where they began, are handled; there is no drag or
            // pinch, unlike the SDK's map, which pans and zooms by gesture.
            @Override
            public boolean onTouchEvent(MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = e.getX();
                    downY = e.getY();
                } else if (e.getAction() == MotionEvent.ACTION_UP && Math.hypot(e.getX() - downX, e.getY() - downY) < 20) {
                    map.click(e.getX(), e.getY());
                }
                return true;
            }
        };
        map = new BaiduMap(surface);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView logo = new TextView(context);
        logo.setText("地图");
        logo.setTextColor(0xFF666666);
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
        zoomControls = new LinearLayout(context);
        zoomControls.setOrientation(LinearLayout.VERTICAL);
        zoomControls.addView(zoomButton(context, "+", 1));
        zoomControls.addView(zoomButton(context, "−", -1));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
    }

    private TextView zoomButton(Context context, String text, final int step) {
        TextView button = new TextView(context);
        float d = context.getResources().getDisplayMetrics().density;
        button.setText(text);
        button.setTextSize(20);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(0xFF333333);
        button.setBackgroundColor(0xEEFFFFFF);
        button.setMinimumWidth((int) (40 * d));
        button.setMinimumHeight((int) (40 * d));
        button.setOnClickListener(v -> map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().zoom(map.getMapStatus().zoom + step).build())));
        return button;
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    // Lifecycle hooks of the SDK's renderer; this view has nothing to start or free.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
