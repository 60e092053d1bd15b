/*
 * Wraps AdvListCallback, which extends BaseCallback with an onSuccess taking AdvEntities data.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;
import com.elviren.bean.entities.AdvEntities;

public class AdvListCallbacks {

    public interface AdvListCallback<T> extends BaseCallback<T> {
        void onSuccess(AdvEntities data);
    }

}
