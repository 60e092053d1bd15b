// Stand-in for the highlight guide library's tip position callback: sets the tip's margins from the target's rect.
package zhy.com.highlight.b;

import android.graphics.RectF;

import zhy.com.highlight.a_2;

public abstract class a {
    protected float c;

    public a() {
    }

    public a(float offset) {
        c = offset;
    }

    public abstract void a(float rightMargin, float bottomMargin, RectF rectF, a_2.c marginInfo);
}
