/*
 * Holds ResultCallback, a BaseCallback that adds an onSuccess taking a Result.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;
import com.elviren.bean.entities.Result;

public class ResultCallbacks {

    public interface ResultCallback<T> extends BaseCallback<T> {
        void onSuccess(Result data);
    }

}
