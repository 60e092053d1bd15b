/*
 * Holds FlagCallback, an empty extension of BaseCallback with no added methods.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;

public class FlagCallbacks {

    public interface FlagCallback<T> extends BaseCallback<T> {
    }

}
