/*
 * Places a HighLight tip above the highlighted view. It sets the margins from the view's rectangle
 * and the inherited offset, and subtracts the navigation bar height when asked.
 */
package com.elviren.bean.ui.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBaseCallback;

public class AboveHighlightPosition extends OnBaseCallback {
    int navigationBarHeight;
    boolean extraOffset;

    public AboveHighlightPosition() {
    }

    public AboveHighlightPosition(float margin, int navigationBarHeight, boolean extra) {
        super(margin);
        this.navigationBarHeight = navigationBarHeight;
        this.extraOffset = extra;
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.leftMargin = 0;
        // Example: height 100, bottomMargin 200 and offset 10 give 310. With extraOffset and a 48
        // bar, the result drops to 262.
        if (extraOffset)
            marginInfo.bottomMargin = rectF.height() + bottomMargin + offset - navigationBarHeight;
        else
            marginInfo.bottomMargin = rectF.height() + bottomMargin + offset;
    }
}
