package com.elviren.bean.widegt.zoom;

import android.view.animation.Interpolator;

/** Ease-in-out (a half cosine wave) for the zoom-back animation. */
public class ZoomInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return (float) (1 - Math.cos(input * Math.PI)) / 2;
    }
}
