package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;

public class StatusCallbacks {

    /**
     * Adds a submitted hook and an upload hook carrying the image URL plus its index.
     */
    public interface StatusCallback<T> extends BaseCallback<T> {
        void onAppointmentSubmitted();

        void onImageUploaded(String url, int index);
    }

}
