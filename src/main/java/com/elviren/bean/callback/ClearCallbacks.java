package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;

public class ClearCallbacks {

    /**
     * Adds only a parameterless deleted hook on top of BaseCallback's methods.
     */
    public interface ClearCallback<T> extends BaseCallback<T> {
        void onDeleted();
    }

}
