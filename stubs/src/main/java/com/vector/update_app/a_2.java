// Stand-in for the update library's manager: posts the version check through the app's HttpManager, lets the callback
// parse the answer and decide, and downloads the APK into the target path through the same HttpManager.
package com.vector.update_app;

import android.app.Activity;

import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.util.Map;

public class a_2 {
    private final a builder;
    private UpdateAppBean bean;

    private a_2(a builder) {
        this.builder = builder;
    }

    public static class a {
        private HttpManager http;
        private String url, targetPath;
        private boolean post;
        private Map<String, String> params;

        // The app shows its own dialogs, so the activity is not needed here.
        public a a(Activity activity) {
            return this;
        }

        public a a(HttpManager http) {
            this.http = http;
            return this;
        }

        public a c(String updateUrl) {
            url = updateUrl;
            return this;
        }

        public a a(boolean post) {
            this.post = post;
            return this;
        }

        public a a(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public a a(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public a_2 j() {
            return new a_2(this);
        }
    }

    public void a(final b callback) {
        callback.a();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void a(String result) {
                callback.b();
                bean = callback.a(result);
                if (bean != null && "Yes".equals(bean.update)) {
                    callback.a(bean, a_2.this);
                } else {
                    callback.c();
                }
            }

            @Override
            public void b(String error) {
                callback.b();
            }
        };
        if (builder.post) {
            builder.http.asyncPost(builder.url, builder.params, answer);
        } else {
            builder.http.asyncGet(builder.url, builder.params, answer);
        }
    }

    public void a(final DownloadService.b callback) {
        String name = bean.apkFileUrl.substring(bean.apkFileUrl.lastIndexOf('/') + 1).split("\\?")[0];
        builder.http.download(bean.apkFileUrl, builder.targetPath, name, new HttpManager.FileCallback() {
            private boolean started;

            @Override
            public void onBefore() {
                callback.a();
            }

            @Override
            public void onProgress(float progress, long total) {
                if (!started) callback.a(total);
                started = true;
                callback.a(progress, total);
            }

            @Override
            public void onResponse(File file) {
                callback.a(file);
            }

            @Override
            public void onError(String error) {
                callback.a(error);
            }
        });
    }
}
