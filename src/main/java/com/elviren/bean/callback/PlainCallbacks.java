/*
 * Nests PlainCallback, which adds nothing to BaseCallback beyond its own type name.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;

public class PlainCallbacks {

    public interface PlainCallback<T> extends BaseCallback<T> {
    }

}
