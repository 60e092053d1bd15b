/*
 * Holds ShopCallback, a BaseCallback that also gets ShopEntities data through onSuccess.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;
import com.elviren.bean.entities.ShopEntities;

public class ShopCallbacks {

    public interface ShopCallback<T> extends BaseCallback<T> {
        void onSuccess(ShopEntities data);
    }

}
