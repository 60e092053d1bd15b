package com.elviren.bean.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user take a photo (result request 100; the camera writes it to getPhotoFile()) or pick
 * one from the gallery (request 200; read back with getBitmapFromResult/getFileFromResult).
 * Taking a photo first asks for the camera permission when it is missing; the user then picks
 * again. Needs a FileProvider with authority "<package>.fileprovider" (res/xml/widegt_file_paths).
 */
public class PhotoUtils {
    public static final int CAMERA = 100, GALLERY = 200;
    private static final int MAX_SIDE = 1024;
    private static File photoFile;

    public static void showImageChooser(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    if (which == 0) {
                        if (new PermissionChecker(activity).lacksPermissions(Manifest.permission.CAMERA)) {
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA);
                            return;
                        }
                        photoFile = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
                        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), CAMERA);
                    } else {
                        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), GALLERY);
                    }
                })
                .show();
    }

    /** The photo last taken with the camera; throws if there is none. */
    public static Bitmap getPhotoBitmap() throws IOException {
        Bitmap bitmap = photoFile == null ? null : decode(photoFile);
        if (bitmap == null) throw new IOException("no photo");
        return bitmap;
    }

    public static File getPhotoFile() {
        return photoFile;
    }

    public static Bitmap getBitmapFromResult(Intent data, Activity activity) {
        File file = getFileFromResult(data, activity);
        return file == null ? null : decode(file);
    }

    /** Copies the picked image into the cache directory and returns the copy (null on failure). */
    public static File getFileFromResult(Intent data, Activity activity) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) return null;
        File file = new File(activity.getCacheDir(), "pick_" + Integer.toHexString(uri.hashCode()) + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** Decodes a file, scaled down by powers of two until no side exceeds MAX_SIDE. */
    private static Bitmap decode(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
