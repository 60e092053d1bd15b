package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;

public class StatusCallbacks {

    /**
     * Adds a start hook and an error carrying a message plus numeric code.
     */
    public interface StatusCallback<T> extends BaseCallback<T> {
        void onStart();

        void onError(String msg, int code);
    }

}
