// Stand-in for the picture selector: the gallery is Android's content picker (ACTION_GET_CONTENT), whose picks are
// copied into the selector's cache folder as LocalMedia; the preview is Android's image viewer (ACTION_VIEW).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    static Context appContext;
    static int maxSelectNum = Integer.MAX_VALUE;
    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * The mime type is ignored, so only images are offered, where the library would open its
     * gallery on video or audio for those types.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>();
        for (Uri uri : uris) {
            if (result.size() >= maxSelectNum) break;
            String type = appContext.getContentResolver().getType(uri);
            if (type == null) type = "image/jpeg";
            File file = new File(PictureFileUtils.getCacheDir(appContext), System.currentTimeMillis() + "_" + result.size() + "." + type.substring(type.indexOf('/') + 1));
            try (InputStream in = appContext.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } catch (Exception e) {
                e.printStackTrace();
                // A pick whose copy fails is skipped with only a stack trace, so the list can be
                // shorter than what the user chose, unlike the library, which returns its
                // selection as is.
                continue;
            }
            result.add(new LocalMedia(file.getAbsolutePath(), 0, 1, type));
        }
        return result;
    }

    public void externalPicturePreview(int position, List<LocalMedia> media) {
        String path = media.get(position).getPath();
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*"));
    }
}
