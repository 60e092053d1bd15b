/*
 * Holds ShopEvalCallback, a BaseCallback with onSuccess overloaded for ShopAdvEntities and
 * ShopEvaluateEntities; the argument's compile-time type picks which overload runs.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;
import com.elviren.bean.entities.ShopAdvEntities;
import com.elviren.bean.entities.ShopEvaluateEntities;

public class ShopEvalCallbacks {

    public interface ShopEvalCallback<T> extends BaseCallback<T> {
        void onSuccess(ShopAdvEntities data);

        void onSuccess(ShopEvaluateEntities data);
    }

}
