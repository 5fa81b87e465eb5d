package com.luck.picture.lib.tools;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the picture selector: resolving a uri to a file path, image orientation, and
 * copying into the app's picture folders.
 */
public class PictureFileUtils {

    /**
     * File path of a uri. A file uri gives its path; a content uri gives the media store's data
     * column when it has one, and otherwise a copy of its content in the app cache.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String path = null;
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0) {
                        path = cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
                return path;
            }
            return copyToCache(context, uri);
        }
        return uri.toString();
    }

    private static String copyToCache(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        String ext = "jpg";
        if (type != null && type.contains("/")) {
            ext = type.substring(type.indexOf('/') + 1);
            if ("jpeg".equals(ext)) {
                ext = "jpg";
            }
        }
        File dir = new File(context.getCacheDir(), "picture");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + "." + ext);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                os.write(buffer, 0, len);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rotation in degrees (0, 90, 180 or 270) that the image's exif orientation asks for.
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Rotates the image file in place by the given degrees; 0 leaves it as it is.
     */
    public static void rotateImage(int degree, File file) {
        if (degree <= 0 || file == null || !file.exists()) {
            return;
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) {
                return;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            try (FileOutputStream os = new FileOutputStream(file)) {
                rotated.compress(Bitmap.CompressFormat.JPEG, 100, os);
            }
            if (rotated != bitmap) {
                rotated.recycle();
            }
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full path for a new file named fileName in the folder dirName under the public pictures
     * folder (the app's own pictures folder when that cannot be written). The folder is made.
     */
    public static String createDir(Context context, String fileName, String dirName) {
        File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File dir = new File(root, dirName);
        if (!dir.exists() && !dir.mkdirs()) {
            File own = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            dir = new File(own != null ? own : context.getFilesDir(), dirName);
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }

    /**
     * Copies the file at pathFrom to pathTo.
     */
    public static void copyFile(String pathFrom, String pathTo) throws IOException {
        if (pathFrom.equalsIgnoreCase(pathTo)) {
            return;
        }
        try (InputStream in = new FileInputStream(pathFrom);
             OutputStream out = new FileOutputStream(pathTo)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        }
    }
}
