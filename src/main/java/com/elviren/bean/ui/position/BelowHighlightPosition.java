package com.elviren.bean.ui.position;

import android.graphics.RectF;

import zhy.com.highlight.a_2;

public class BelowHighlightPosition extends zhy.com.highlight.b.a {
    int offset;
    boolean extraOffset;
    public BelowHighlightPosition() {
    }

    public BelowHighlightPosition(float margin, int offset, boolean extra) {
        super(margin);
        this.offset = offset;
        this.extraOffset = extra;
    }

    @Override
    public void a(float width, float height, RectF rectF, a_2.c rl) {
        rl.c = width;
        if (extraOffset)
            rl.a = rectF.top + rectF.height() + c + offset;
        else
            rl.a = rectF.top + rectF.height() + c;
    }
}
