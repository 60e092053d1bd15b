/*
 * Holds LoginCallback, a BaseCallback that also receives LoginEntities data through onSuccess.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;
import com.elviren.bean.entities.LoginEntities;

public class LoginCallbacks {

    public interface LoginCallback<T> extends BaseCallback<T> {
        void onSuccess(LoginEntities data);

    }

}
