package com.elviren.bean.widegt.zoom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An ImageButton that, when tapped while it shows the bitmap given to setBit, zooms that image to
 * fill the screen over a dim layer (ImageZoomHelper); tapping the enlarged image zooms it back and
 * puts the bitmap back on the button.
 */
public class ImageZoomButton extends ImageButton {
    private Bitmap bit;

    public ImageZoomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBit(Bitmap bitmap) {
        bit = bitmap;
    }

    public void RecycleBit() {
        if (bit != null && !bit.isRecycled()) bit.recycle();
        bit = null;
    }

    @Override
    public boolean performClick() {
        if (bit != null && getDrawable() != null && getContext() instanceof Activity) {
            ImageZoomHelper helper = new ImageZoomHelper((Activity) getContext());
            helper.setBitmapSetter((view, activity) -> {
                if (bit != null) ((ImageButton) view).setImageBitmap(bit);
            });
            helper.zoomInWithBackdrop(this, 300);
        }
        return super.performClick();
    }
}
