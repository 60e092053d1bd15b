/*
 * Holds CartCallback, a BaseCallback that also receives a ShoppingCartEntites result through
 * onSuccess.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;
import com.elviren.bean.entities.ShoppingCartEntites;

public class CartCallbacks {

    public interface CartCallback<T> extends BaseCallback<T> {
        void onSuccess(ShoppingCartEntites data);
    }

}
