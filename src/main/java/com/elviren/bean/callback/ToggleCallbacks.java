/*
 * Holds ToggleCallback, which extends BaseCallback and adds no methods.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;

public class ToggleCallbacks {

    public interface ToggleCallback<T> extends BaseCallback<T> {
    }

}
