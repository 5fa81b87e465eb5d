package com.evretra.bls.uilib.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.Locale;

/**
 * File sizes as text, pictures into the gallery, files as Base64.
 */
public class FileUtils {

    /** "512B", "1.50KB", "2.00MB", "1.00GB". */
    public static String toFileSize(long size) {
        if (size < 1024) {
            return Math.max(0, size) + "B";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.ENGLISH, "%.2fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.ENGLISH, "%.2fMB", mb);
        }
        return String.format(Locale.ENGLISH, "%.2fGB", mb / 1024.0);
    }

    /** Saves the bitmap under fileName into the public Pictures collection; false when it fails. */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        if (context == null || bitmap == null) {
            return false;
        }
        File temp = new File(context.getCacheDir(), fileName);
        boolean saved = ImageUtil.saveBitmap(bitmap, temp.getAbsolutePath()) && ImageUtil.copyAndSaveImage(temp.getAbsolutePath());
        temp.delete();
        return saved;
    }

    /** The file's bytes as Base64 text; "" when it cannot be read. */
    public static String imageToBase64(String path) {
        return ImageUtil.getImageBase64(path);
    }
}
