/*
 * Holds NoticeCallback, a BaseCallback subtype that declares no extra methods.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;

public class NoticeCallbacks {

    public interface NoticeCallback<T> extends BaseCallback<T> {
    }
}
