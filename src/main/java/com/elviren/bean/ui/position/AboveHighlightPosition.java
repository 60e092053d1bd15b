package com.elviren.bean.ui.position;

import android.graphics.RectF;

import zhy.com.highlight.a_2;

public class AboveHighlightPosition extends zhy.com.highlight.b.a {
    int offset;
    boolean extraOffset;

    public AboveHighlightPosition() {
    }

    public AboveHighlightPosition(float margin, int offset, boolean extra) {
        super(margin);
        this.offset = offset;
        this.extraOffset = extra;
    }

    @Override
    public void a(float width, float height, RectF rectF, a_2.c rl) {
        rl.b = 0;
        if (extraOffset)
            rl.d = rectF.height() + height + c - offset;
        else
            rl.d = rectF.height() + height + c;
    }
}
