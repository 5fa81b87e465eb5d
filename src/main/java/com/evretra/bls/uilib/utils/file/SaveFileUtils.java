/*
 * Copies an image file into the system photo album through MediaStore and, on success, asks the
 * media scanner to index it. Any failure is returned as false instead of an exception.
 */
package com.evretra.bls.uilib.utils.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

public class SaveFileUtils {
    /**
     * 保存到相册
     */
    public static boolean saveImg2Album(Context context, String path, String fileName) {
        try {
            // A null result from insertImage means the media store did not accept the image.
            if (MediaStore.Images.Media.insertImage(context.getContentResolver(), path, fileName, null) == null) {
                return false;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // Reached only when insertImage succeeded; asks the media scanner to index the file at
        // path.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        return true;
    }
}
