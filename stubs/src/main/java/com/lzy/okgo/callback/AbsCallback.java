// Stand-in for the OkGo HTTP library: the callback base; c is success, b(Response) failure.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import okhttp3.Call;

public abstract class AbsCallback<T> {
    /** Turns the HTTP answer into T, off the main thread. */
    public abstract T convert(okhttp3.Response response, Call call) throws Throwable;

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void c(Response<T> response);

    public void b(Response<T> response) {
        Log.w("OkGo", "request failed", response.d());
    }

    public void b(Progress progress) {
    }
}
