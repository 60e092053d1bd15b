// Stand-in for the OkGo HTTP library: writes the body to destDir/destFileName, posting progress to
// the main looper, and delivers the File.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destDir;
    private final String destFileName;

    public FileCallback(String destDir, String destFileName) {
        this.destDir = destDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convert(okhttp3.Response response, Call call) throws Throwable {
        File dir = new File(destDir);
        dir.mkdirs();
        // A null file name is not replaced here, so creating the file throws, where OkGo derives
        // the name from the response or URL.
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        long total = body.contentLength();
        long done = 0;
        int shown = -1;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : -1;
                if (percent != shown && !call.isCanceled()) {
                    shown = percent;
                    Progress progress = new Progress();
                    progress.fraction = total > 0 ? (float) done / total : 0f;
                    progress.totalSize = total;
                    OkGo.getInstance().handler.post(() -> { if (!call.isCanceled()) downloadProgress(progress); });
                }
            }
        }
        return file;
    }
}
