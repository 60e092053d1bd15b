package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;
import com.elviren.bean.entities.IntegralDetailsEntities;

public class IntegralCallbacks {

    /**
     * Adds a login-failed hook beside the IntegralDetailsEntities success delivery.
     */
    public interface IntegralCallback<T> extends BaseCallback<T> {
        void onSuccess(IntegralDetailsEntities data);

        void onLoginFailed();
    }

}
