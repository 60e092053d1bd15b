package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;

public class MallOrderCallbacks {

    /**
     * Declares nothing of its own; the order list arrives through BaseCallback's onSuccess.
     */
    public interface MallOrderCallback<T> extends BaseCallback<T> {
    }

}
