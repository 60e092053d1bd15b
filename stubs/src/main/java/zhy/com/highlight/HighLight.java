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

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.shape.RectLightShape;
import zhy.com.highlight.view.HightLightView;

/**
 * Builds a guide overlay: show() adds a full-size dim HightLightView to the anchor, which defaults
 * to the activity's content view, then for each target finds its rect relative to the anchor,
 * passes the space left to the anchor's right and bottom edges to the position callback for tip
 * margins, places the tip with gravity picked by which margins are nonzero, and lights the rect.
 * With enableNext only the first target shows and the next callback fires. show() does nothing
 * while already showing.
 */
public class HighLight {
    public static class MarginInfo {
        public float topMargin, leftMargin, rightMargin, bottomMargin;
    }

    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    private static class Light {
        View target;
        int tipLayout;
        OnPosCallback position;
        RectLightShape shape;
    }

    private final Context context;
    private View anchor;
    private boolean autoRemove = true, intercept = true, next;
    private final List<Light> lights = new ArrayList<>();
    private HighLightInterface.OnClickCallback clickCallback;
    private HighLightInterface.OnNextCallback nextCallback;
    private HightLightView view;

    public HighLight(Context context) {
        this.context = context;
        anchor = ((Activity) context).findViewById(android.R.id.content);
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    public HighLight enableNext() {
        next = true;
        return this;
    }

    public HighLight setClickCallback(HighLightInterface.OnClickCallback callback) {
        clickCallback = callback;
        return this;
    }

    public HighLight setOnLayoutCallback(final HighLightInterface.OnLayoutCallback callback) {
        final View root = ((Activity) context).getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                callback.onLayouted();
            }
        });
        root.requestLayout();
        return this;
    }

    public HighLight setOnNextCallback(HighLightInterface.OnNextCallback callback) {
        nextCallback = callback;
        return this;
    }

    public HighLight addHighLight(View target, int tipLayoutRes, OnPosCallback position, RectLightShape shape) {
        Light light = new Light();
        light.target = target;
        light.tipLayout = tipLayoutRes;
        light.position = position;
        light.shape = shape;
        lights.add(light);
        return this;
    }

    public HighLight anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public HighLight show() {
        if (view != null) return this;
        view = new HightLightView(context, 0xCC000000);
        if (intercept) {
            view.setOnClickListener(v -> {
                if (clickCallback != null) clickCallback.onClick();
                if (autoRemove) remove();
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
            MarginInfo margins = new MarginInfo();
            light.position.getPos(anchor.getWidth() - rect.right, anchor.getHeight() - rect.bottom, rect, margins);
            View tip = LayoutInflater.from(context).inflate(light.tipLayout, view, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) margins.topMargin;
            lp.leftMargin = (int) margins.leftMargin;
            lp.rightMargin = (int) margins.rightMargin;
            lp.bottomMargin = (int) margins.bottomMargin;
            lp.gravity = (lp.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT) | (lp.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
            view.addView(tip, lp);
            view.addLight(rect, light.shape);
            if (next && nextCallback != null) nextCallback.onNext(view, light.target, tip);
        }
        return this;
    }

    public HighLight remove() {
        if (view != null) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        return this;
    }

    public boolean isShowing() {
        return view != null;
    }

    public boolean isNext() {
        return next;
    }
}
