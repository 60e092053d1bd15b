/*
 * Nests ErrorCallback, which extends BaseCallback and declares nothing further.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;

public class ErrorCallbacks {

    public interface ErrorCallback<T> extends BaseCallback<T> {
    }

}
