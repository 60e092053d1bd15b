// Stand-in for the picture selector's media item: a file path (for picked pictures, the cached copy, which is also
// the "compressed" file the app uploads) and its picture type.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String pictureType;

    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }
}
