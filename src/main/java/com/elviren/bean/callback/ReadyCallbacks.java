/*
 * Holds ReadyCallback, an empty BaseCallback subtype with no methods added.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;

public class ReadyCallbacks {

    public interface ReadyCallback<T> extends BaseCallback<T> {
    }

}
