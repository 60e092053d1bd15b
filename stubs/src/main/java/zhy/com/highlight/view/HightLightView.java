// Stand-in for the highlight guide library's overlay view: a dim mask with the targets' rects lit and the tip views placed.
package zhy.com.highlight.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.shape.RectLightShape;

/**
 * Fills an offscreen layer with the mask color, then clears each added rect through its shape, so
 * the targets show through the dim overlay.
 */
public class HightLightView extends FrameLayout {
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<RectF> rects = new ArrayList<>();
    private final List<RectLightShape> shapes = new ArrayList<>();
    private final int mask;

    public HightLightView(Context context, int maskColor) {
        super(context);
        mask = maskColor;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void addLight(RectF rect, RectLightShape shape) {
        rects.add(rect);
        shapes.add(shape);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(mask);
        for (int i = 0; i < rects.size(); i++) shapes.get(i).draw(canvas, clear, rects.get(i));
        canvas.restoreToCount(save);
    }
}
