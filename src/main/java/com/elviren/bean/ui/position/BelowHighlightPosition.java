package com.elviren.bean.ui.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBaseCallback;

public class BelowHighlightPosition extends OnBaseCallback {
    int navigationBarHeight;
    boolean extraOffset;
    public BelowHighlightPosition() {
    }

    public BelowHighlightPosition(float margin, int navigationBarHeight, boolean extra) {
        super(margin);
        this.navigationBarHeight = navigationBarHeight;
        this.extraOffset = extra;
    }

    @Override
    public void getPosition(float width, float height, RectF rectF, HighLight.MarginInfo rl) {
        rl.rightMargin = width;
        if (extraOffset)
            rl.topMargin = rectF.top + rectF.height() + offset + navigationBarHeight;
        else
            rl.topMargin = rectF.top + rectF.height() + offset;
    }
}
