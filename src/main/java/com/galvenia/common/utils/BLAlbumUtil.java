/*
 * Copies a video file into the shared Movies collection under a name built from the current time
 * in milliseconds and the source's extension, with the MIME type looked up from that extension. On
 * Android Q and later a MediaStore row is inserted first and the bytes are streamed into its
 * output stream. On older releases the bytes go to a file in the public Movies folder, and a scan
 * broadcast then makes the gallery list it. Both paths use the private copy loop, and both remove
 * their half-written target when copying throws.
 */
package com.galvenia.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies media into the system album.
 */
public class BLAlbumUtil {

    private BLAlbumUtil() {
    }

    /**
     * Copies a video file into the album (Movies). From Android Q on it goes through MediaStore;
     * before that it is copied into the public Movies folder and the media scanner is told.
     *
     * @return true when the copy was written
     */
    public static boolean saveVideo2Album(File src) {
        if (src == null || !src.exists()) return false;
        Context context = BLAndroidUtils.app();
        String extension = BLFileUtils.getFileExtension(src.getPath());
        // getFileExtension returns "" for a path with no dot in its last segment, such as
        // "/a/clip", so mp4 is used then.
        if (extension == null || extension.isEmpty()) extension = "mp4";
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        if (mime == null) mime = "video/mp4";
        // The name depends only on the clock and the extension, never on the source file's name.
        String fileName = System.currentTimeMillis() + "." + extension;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Video.Media.MIME_TYPE, mime);
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) return false;
            try (InputStream is = new FileInputStream(src); OutputStream os = resolver.openOutputStream(uri)) {
                if (os == null) return false;
                copy(is, os);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                // Removes the inserted row so that a failed copy does not leave an empty entry in
                // the album.
                resolver.delete(uri, null, null);
                return false;
            }
        }
        File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), fileName);
        if (!BLFileUtils.createOrExistsFile(dest)) return false;
        try (InputStream is = new FileInputStream(src); OutputStream os = new FileOutputStream(dest)) {
            copy(is, os);
        } catch (IOException e) {
            e.printStackTrace();
            dest.delete();
            return false;
        }
        // Without this broadcast, older releases would not list the new file until the next media
        // scan.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dest)));
        return true;
    }

    /**
     * Reads in 8 KiB chunks until read returns -1; the caller's try-with-resources closes both
     * streams.
     */
    private static void copy(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[8 * 1024];
        int len;
        while ((len = is.read(buffer)) != -1) {
            os.write(buffer, 0, len);
        }
        os.flush();
    }
}
