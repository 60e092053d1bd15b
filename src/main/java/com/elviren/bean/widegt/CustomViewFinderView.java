package com.elviren.bean.widegt;

import android.content.Context;

import com.elviren.bean.R;

import me.dm7.barcodescanner.core.ViewFinderView;

/** The scanner's square frame: green corner borders, orange laser, dark mask around the frame. */
public class CustomViewFinderView extends ViewFinderView {

    public CustomViewFinderView(Context context) {
        super(context);
        float d = getResources().getDisplayMetrics().density;
        setBorderColor(getResources().getColor(R.color.colorPrimary));
        setLaserColor(getResources().getColor(R.color.colorAccent));
        setMaskColor(0x99000000);
        setBorderStrokeWidth((int) (4 * d));
        setBorderLineLength((int) (24 * d));
        setSquareViewFinder(true);
    }
}
