/*
 * Adapts OkGo to the update library's HttpManager interface. asyncPost turns the parameter map
 * into a JSON body and hands the raw response text to the callback. download saves a file to
 * path/fileName and forwards start, progress, result and error events.
 */
package com.elviren.bean.net;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.Map;

public class OkGoUpdateHttpUtil implements HttpManager {
    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final HttpManager.Callback callback) {
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final HttpManager.Callback callback) {
        Gson gson= new Gson();
        // Gson turns a map such as {version=1} into the JSON object {"version":"1"}, which upJson
        // posts as the request body.
        String str=gson.toJson(params);
        OkGo.<String>post(url).upJson(str).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callback.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only a fixed message string is passed on; details from the response are not
                // forwarded.
                callback.onError("异常");
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final HttpManager.FileCallback callback) {
        OkGo.<File>get(url).execute(new com.lzy.okgo.callback.FileCallback(path, fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                callback.onResponse(response.body());
            }

            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                callback.onBefore();
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                callback.onError("异常");
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // OkGo reports fraction from 0 to 1, for example 0.25 after 1 MB of a 4 MB file,
                // and totalSize in bytes.
                callback.onProgress(progress.fraction, progress.totalSize);
            }
        });
    }
}
