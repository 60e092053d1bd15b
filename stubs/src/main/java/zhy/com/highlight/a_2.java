// Stand-in for the highlight guide library's controller: adds a HightLightView over an anchor, lighting each target and
// placing its tip layout with the margins its position callback computes.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.view.HightLightView;

public class a_2 {
    public static class c {
        public float a, b, c, d;
    }

    private static class Light {
        View target;
        int tipLayout;
        zhy.com.highlight.b.a position;
        zhy.com.highlight.c.b shape;
    }

    private final Context context;
    private View anchor;
    private boolean autoRemove = true, intercept = true, next;
    private final List<Light> lights = new ArrayList<>();
    private zhy.com.highlight.a.a.a_2 clickCallback;
    private zhy.com.highlight.a.a.c nextCallback;
    private HightLightView view;

    public a_2(Context context) {
        this.context = context;
        anchor = ((Activity) context).findViewById(android.R.id.content);
    }

    public a_2 b(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public a_2 a(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    public a_2 e() {
        next = true;
        return this;
    }

    public a_2 a(zhy.com.highlight.a.a.a_2 callback) {
        clickCallback = callback;
        return this;
    }

    public a_2 a(final zhy.com.highlight.a.a.b callback) {
        final View root = ((Activity) context).getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                callback.a();
            }
        });
        root.requestLayout();
        return this;
    }

    public a_2 a(zhy.com.highlight.a.a.c callback) {
        nextCallback = callback;
        return this;
    }

    public a_2 a(View target, int tipLayoutRes, zhy.com.highlight.b.a position, zhy.com.highlight.c.b shape) {
        Light light = new Light();
        light.target = target;
        light.tipLayout = tipLayoutRes;
        light.position = position;
        light.shape = shape;
        lights.add(light);
        return this;
    }

    public a_2 a(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public a_2 g() {
        if (view != null) return this;
        view = new HightLightView(context, 0xCC000000);
        if (intercept) {
            view.setOnClickListener(v -> {
                if (clickCallback != null) clickCallback.a();
                if (autoRemove) h();
            });
        }
        ((ViewGroup) anchor).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int[] at = new int[2], to = new int[2];
        anchor.getLocationInWindow(at);
        for (int i = 0; i < lights.size(); i++) {
            if (next && i > 0) break;
            Light light = lights.get(i);
            light.target.getLocationInWindow(to);
            RectF rect = new RectF(to[0] - at[0], to[1] - at[1], to[0] - at[0] + light.target.getWidth(), to[1] - at[1] + light.target.getHeight());
            c margins = new c();
            light.position.a(anchor.getWidth() - rect.right, anchor.getHeight() - rect.bottom, rect, margins);
            View tip = LayoutInflater.from(context).inflate(light.tipLayout, view, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) margins.a;
            lp.leftMargin = (int) margins.b;
            lp.rightMargin = (int) margins.c;
            lp.bottomMargin = (int) margins.d;
            lp.gravity = (lp.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT) | (lp.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
            view.addView(tip, lp);
            view.addLight(rect, light.shape);
            if (next && nextCallback != null) nextCallback.a(view, light.target, tip);
        }
        return this;
    }

    public a_2 h() {
        if (view != null) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        return this;
    }

    public boolean c() {
        return view != null;
    }

    public boolean f() {
        return next;
    }
}
