// Stand-in for the update library's download service; only its callback interface is used here.
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {
    public interface DownloadCallback {
        void onStart();

        void setMax(long totalSize);

        void onProgress(float progress, long totalSize);

        boolean onFinish(File file);

        void onError(String message);
    }
}
