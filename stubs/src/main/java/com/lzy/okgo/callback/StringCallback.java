// Stand-in for the OkGo HTTP library: delivers the body as text.
package com.lzy.okgo.callback;

import okhttp3.Call;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convert(okhttp3.Response response, Call call) throws Throwable {
        return response.body().string();
    }
}
