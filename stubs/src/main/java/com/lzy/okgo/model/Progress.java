// Stand-in for the OkGo HTTP library: download progress.
package com.lzy.okgo.model;

public class Progress {
    public float fraction;
    public long totalSize;
}
