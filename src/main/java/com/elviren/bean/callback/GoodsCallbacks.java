/*
 * Holds GoodsCallback, which extends BaseCallback with an onSuccess carrying GoodsEntites data.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;
import com.elviren.bean.entities.GoodsEntites;

public class GoodsCallbacks {

    public interface GoodsCallback<T> extends BaseCallback<T> {
        void onSuccess(GoodsEntites data);
    }

}
