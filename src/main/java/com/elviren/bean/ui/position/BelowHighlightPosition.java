/*
 * Places a HighLight tip just below the highlighted view. It keeps the given right margin and adds
 * the navigation bar height when asked.
 */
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
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.rightMargin = rightMargin;
        // top plus height is the rectangle's bottom edge. For example, top 300, height 80 and
        // offset 10 give 390, or 438 with extraOffset and a 48 bar.
        if (extraOffset)
            marginInfo.topMargin = rectF.top + rectF.height() + offset + navigationBarHeight;
        else
            marginInfo.topMargin = rectF.top + rectF.height() + offset;
    }
}
