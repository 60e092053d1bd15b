/*
 * Holds DoneCallback, a BaseCallback that adds no methods of its own.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;

public class DoneCallbacks {

    public interface DoneCallback<T> extends BaseCallback<T> {
    }
}
