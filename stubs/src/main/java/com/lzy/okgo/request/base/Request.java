// Stand-in for the OkGo HTTP library: the request base, which hands the call to OkHttp and posts
// every answer to the main looper (callers execute on the main thread); a call cancelled by tag
// delivers nothing.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> {
    private final String url;
    private Object tag;
    protected RequestBody body;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        // Only a set body makes the call a POST, so a PostRequest without upJson goes out as a GET
        // here, while OkGo's PostRequest always posts.
        if (body != null) builder.post(body);
        final Call call = okGo.client.newCall(builder.build());
        okGo.pending.add(call);
        callback.onStart(this);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(call, callback, new Response<T>(null, e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                Response<T> result;
                try {
                    if (!response.isSuccessful())
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    result = new Response<>(callback.convert(response, call), null);
                } catch (Throwable e) {
                    result = new Response<>(null, e);
                } finally {
                    response.close();
                }
                deliver(call, callback, result);
            }
        });
    }

    private static <T> void deliver(Call call, AbsCallback<T> callback, Response<T> response) {
        OkGo okGo = OkGo.getInstance();
        okGo.handler.post(() -> {
            if (!okGo.pending.remove(call) || call.isCanceled()) return;
            if (response.getException() == null) callback.onSuccess(response);
            else callback.onError(response);
        });
    }
}
