package com.galvenia.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class BLUriUtils {

    /**
     * A content uri for the file through the app's FileProvider (authority
     * "<package>.provider").
     */
    public static Uri file2Uri(File file) {
        Context app = BLAndroidUtils.app();
        return FileProvider.getUriForFile(app, app.getPackageName() + ".provider", file);
    }

    /**
     * The file behind a file:// uri or a MediaStore content uri; null when it has no file path.
     */
    public static File uri2File(Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = BLAndroidUtils.app().getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0 && cursor.getString(index) != null) {
                        return new File(cursor.getString(index));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
