// Stand-in for the update library's download service; only its callback interface is used here.
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {
    public interface b {
        void a();

        void a(long totalSize);

        void a(float progress, long totalSize);

        boolean a(File file);

        void a(String message);
    }
}
