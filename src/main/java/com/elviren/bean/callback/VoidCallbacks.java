package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;

public class VoidCallbacks {

    /**
     * Adds only a parameterless failure hook on top of BaseCallback's methods.
     */
    public interface VoidCallback<T> extends BaseCallback<T> {
        void onFailed();
    }
}
