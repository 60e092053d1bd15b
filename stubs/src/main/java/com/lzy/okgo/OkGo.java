// Stand-in for the OkGo HTTP library: GET/POST builders whose requests OkHttp runs asynchronously,
// callbacks delivered on the main looper; requests can be cancelled by tag.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    public final OkHttpClient client = new OkHttpClient();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Calls whose answers are still to be delivered (main thread only). */
    public final List<Call> pending = new ArrayList<>();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public void cancelTag(Object tag) {
        for (Call call : new ArrayList<>(pending)) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
                pending.remove(call);
            }
        }
    }
}
