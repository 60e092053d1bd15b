/*
 * Holds SimpleCallback, a BaseCallback subtype that declares no methods of its own.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;

public class SimpleCallbacks {

    public interface SimpleCallback<T> extends BaseCallback<T> {
    }

}
