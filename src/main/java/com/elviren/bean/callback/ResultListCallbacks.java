/*
 * Holds ResultListCallback, a BaseCallback extended with an onSuccess that receives Result data.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;
import com.elviren.bean.entities.Result;

public class ResultListCallbacks {

    public interface ResultListCallback<T> extends BaseCallback<T> {
        void onSuccess(Result data);
    }

}
