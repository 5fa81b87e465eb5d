/*
 * Writes bitmaps to files, reads them back as bitmaps or Base64, turns uris into file paths, and
 * copies image files into the shared Pictures collection. copyAndSaveImage uses a MediaStore
 * insert on Android 10 and later. Before that it writes the file directly and calls
 * noticeSystemAlbumChange so the gallery indexes it. Broadcasts and gallery copies use the
 * application context from BLAndroidUtils.app(). Failures are printed and become false, null or ""
 * instead of being thrown.
 */
package com.evretra.bls.uilib.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.galvenia.common.utils.BLAndroidUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap files: saving, reading, copying into the gallery, and telling the gallery about new files.
 */
public class ImageUtil {

    /** Writes the bitmap as PNG (".png" path) or JPEG; false when it cannot be written. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // A missing parent directory is created; if that fails, nothing is written.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // The extension is checked case-insensitively, so "a.PNG" gives PNG and any other name
        // gives JPEG; quality 100 only matters for JPEG.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            boolean ok = bitmap.compress(format, 100, out);
            out.flush();
            return ok;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Asks the media scanner to index the file so the gallery shows it. */
    public static void noticeSystemAlbumChange(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        noticeSystemAlbumChange(new File(path));
    }

    public static void noticeSystemAlbumChange(File file) {
        if (file == null) {
            return;
        }
        // The scan request is a broadcast carrying a file uri, sent through the application
        // context.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        BLAndroidUtils.app().sendBroadcast(intent);
    }

    /** The file path behind a content or file uri; null when the uri has none. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri already holds the path; any other uri is queried for the media DATA column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the query finds no row or column, or throws, the path part of the uri itself is
        // returned.
        return uri.getPath();
    }

    public static Bitmap getBitmapByPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /** The file's bytes as standard Base64 without line breaks; "" when it cannot be read. */
    public static String getImageBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        try (InputStream in = new FileInputStream(path); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // NO_WRAP keeps the text on one line; for example, 3 bytes give 4 characters.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Copies an image file into the public Pictures collection; false when it fails. */
    public static boolean copyAndSaveImage(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return false;
        }
        Context context = BLAndroidUtils.app();
        String name = new File(path).getName();
        try (InputStream in = new FileInputStream(path)) {
            // From Android 10 (Q) the image goes in through a MediaStore insert into Pictures,
            // which needs no storage path, and no scan broadcast follows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                // The MIME type follows the name the same way saveBitmap picks its format, so a
                // file saved by saveBitmap gets a matching type.
                values.put(MediaStore.Images.Media.MIME_TYPE, name.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    copy(in, out);
                }
                return true;
            }
            // Older systems write straight into the public Pictures directory and create it if
            // needed; an existing file with the same name there is overwritten.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            File target = new File(dir, name);
            try (OutputStream out = new FileOutputStream(target)) {
                copy(in, out);
            } catch (java.io.IOException e) {
                // A partly written target is removed before the error reaches the outer catch,
                // which returns false.
                target.delete();
                throw e;
            }
            // Only this branch needs the scan broadcast, because a plain file write is not indexed
            // on its own.
            noticeSystemAlbumChange(target);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Both branches share this copy; the caller opens and closes both streams.
     */
    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        out.flush();
    }
}
