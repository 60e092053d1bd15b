/*
 * Holds RefreshCallback, which extends BaseCallback without declaring any method.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;

public class RefreshCallbacks {

    public interface RefreshCallback<T> extends BaseCallback<T> {
    }

}
