/*
 * Holds BareCallback, a BaseCallback that declares no methods of its own.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;

public class BareCallbacks {

    public interface BareCallback<T> extends BaseCallback<T> {
    }

}
