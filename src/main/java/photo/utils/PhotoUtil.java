package photo.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

/**
 * Camera capture into the gallery and gallery entries for saved images and videos.
 */
public class PhotoUtil {
    /** Request code of takephotos(Activity). */
    public static final int REQUEST_TAKE_PHOTO = 2011;

    private static Uri photoUri;
    private static String photoPath;

    /**
     * Opens the camera; the photo is written to a new gallery entry (see getPhotoUri and
     * getPhotoPath). The result comes back with request code 2011.
     */
    public static void takephotos(Activity activity) {
        takephotos(activity, REQUEST_TAKE_PHOTO);
    }

    public static void takephotos(Activity activity, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = insertImageToGallery(activity, "image/jpeg");
        if (uri == null) {
            return;
        }
        photoUri = uri;
        photoPath = queryPath(activity, uri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The gallery entry of the last photo taken.
     */
    public static Uri getPhotoUri() {
        return photoUri;
    }

    /**
     * The file path of the last photo taken.
     */
    public static String getPhotoPath() {
        return photoPath;
    }

    /**
     * Tells the media scanner about the file so the gallery lists it.
     */
    public static void scanFile(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }

    /**
     * A new, empty image entry in the gallery's Pictures folder, of the given mime type.
     */
    public static Uri insertImageToGallery(Context context, String mimeType) {
        String type = TextUtils.isEmpty(mimeType) ? "image/jpeg" : mimeType;
        String ext = type.contains("/") ? type.substring(type.indexOf('/') + 1) : "jpg";
        if ("jpeg".equals(ext)) {
            ext = "jpg";
        }
        String name = "IMG_" + System.currentTimeMillis() + "." + ext;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, type);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        return insert(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values, Environment.DIRECTORY_PICTURES, name);
    }

    /**
     * A new, empty mp4 entry in the gallery's Movies folder.
     */
    public static Uri insertVideoToGallery(Context context) {
        String name = "VID_" + System.currentTimeMillis() + ".mp4";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
        return insert(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values, Environment.DIRECTORY_MOVIES, name);
    }

    private static Uri insert(Context context, Uri collection, ContentValues values, String dirType, String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, dirType);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(dirType);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            values.put(MediaStore.MediaColumns.DATA, new File(dir, name).getAbsolutePath());
        }
        try {
            return context.getContentResolver().insert(collection, values);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String queryPath(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
