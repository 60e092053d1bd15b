// Stand-in for the highlight guide library's rectangle light shape: the target's rect, grown by dx/dy, rounded and blurred.
package zhy.com.highlight.shape;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RectLightShape {
    private final float dx, dy, blur, rx, ry;

    public RectLightShape(float dx, float dy, float blurRadius, float rx, float ry) {
        this.dx = dx;
        this.dy = dy;
        this.blur = blurRadius;
        this.rx = rx;
        this.ry = ry;
    }

    public void draw(Canvas canvas, Paint paint, RectF rect) {
        RectF r = new RectF(rect);
        r.inset(-dx, -dy);
        paint.setMaskFilter(blur > 0 ? new BlurMaskFilter(blur, BlurMaskFilter.Blur.SOLID) : null);
        canvas.drawRoundRect(r, rx, ry, paint);
    }
}
