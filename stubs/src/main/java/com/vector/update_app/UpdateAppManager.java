// Stand-in for the update library's manager: posts the version check through the app's HttpManager, lets the callback
// parse the answer and decide, and downloads the APK into the target path through the same HttpManager.
package com.vector.update_app;

import android.app.Activity;

import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.util.Map;

public class UpdateAppManager {
    private final Builder builder;
    private UpdateAppBean bean;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private HttpManager http;
        private String url, targetPath;
        private boolean post;
        private Map<String, String> params;

        // The app shows its own dialogs, so the activity is not needed here.
        public Builder setActivity(Activity activity) {
            return this;
        }

        public Builder setHttpManager(HttpManager http) {
            this.http = http;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            url = updateUrl;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                bean = callback.parseJson(result);
                if (bean != null && "Yes".equals(bean.update)) {
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp();
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
            }
        };
        if (builder.post) {
            builder.http.asyncPost(builder.url, builder.params, answer);
        } else {
            builder.http.asyncGet(builder.url, builder.params, answer);
        }
    }

    /**
     * The APK is fetched straight through the HttpManager, with no service and no notification,
     * where the library binds its DownloadService to run the download.
     */
    public void download(final DownloadService.DownloadCallback callback) {
        String name = bean.apkFileUrl.substring(bean.apkFileUrl.lastIndexOf('/') + 1).split("\\?")[0];
        builder.http.download(bean.apkFileUrl, builder.targetPath, name, new HttpManager.FileCallback() {
            private boolean started;

            @Override
            public void onBefore() {
                callback.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                if (!started) callback.setMax(total);
                started = true;
                callback.onProgress(progress, total);
            }

            @Override
            public void onResponse(File file) {
                callback.onFinish(file);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }
}
