// Stand-in for the map SDK's bitmap descriptor: a bitmap, or a drawable resource decoded when first drawn.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDescriptor {
    private int res;
    private Bitmap bitmap;

    BitmapDescriptor(int res, Bitmap bitmap) {
        this.res = res;
        this.bitmap = bitmap;
    }

    Bitmap getBitmap(Context context) {
        if (bitmap == null && res != 0) bitmap = BitmapFactory.decodeResource(context.getResources(), res);
        return bitmap;
    }

    public void recycle() {
        if (bitmap != null) bitmap.recycle();
        bitmap = null;
        res = 0;
    }
}
