/*
 * Captures a photo or a video through a chooser and reports which one arrived. On first creation
 * it inserts an empty image entry and an empty video entry into the media store, both named with
 * one timestamp, and hands them as outputs to an image-capture and a video-capture intent in one
 * chooser. The two URIs go into the saved instance state, so a recreated activity does not insert
 * or launch again. On the result it checks the photo entry for bytes first, then the video entry
 * or a URI the camera returned. Entries that received nothing are deleted, and so are both when
 * the launch fails or nothing was captured.
 */
package com.valrizo.capture.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Takes a photo or records a video with the device camera (the user picks which in the chooser)
 * and returns it: RESULT_OK with "isPhoto" and the file path under "imageUrl" (photo) or
 * "videoPath" (video); RESULT_CANCELED when nothing was captured.
 */
public class VideoCameraActivity extends Activity {
    /**
     * Results with any other request code are ignored.
     */
    private static final int REQUEST_CAPTURE = 1;
    private static final String KEY_PHOTO_URI = "photoUri";
    private static final String KEY_VIDEO_URI = "videoUri";

    /**
     * Media-store entries made in onCreate; either may be null when its insert failed.
     */
    private Uri photoUri;
    private Uri videoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance has already launched the chooser, so it only takes back its URIs and
        // waits for the result.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable(KEY_PHOTO_URI);
            videoUri = savedInstanceState.getParcelable(KEY_VIDEO_URI);
            return;
        }
        long time = System.currentTimeMillis();
        // If an insert returns null, that intent carries a null output and the later size check
        // reads 0 for it.
        photoUri = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "IMG_" + time + ".jpg", "image/jpeg", Environment.DIRECTORY_PICTURES);
        videoUri = insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "VID_" + time + ".mp4", "video/mp4", Environment.DIRECTORY_MOVIES);

        Intent photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photo.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        photo.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Intent video = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        video.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
        video.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The photo intent is the chooser's base and the video intent an extra initial entry, so
        // both are offered.
        Intent chooser = Intent.createChooser(photo, null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{video});
        // When no activity can take the chooser, both empty entries are deleted and the caller
        // gets RESULT_CANCELED.
        try {
            startActivityForResult(chooser, REQUEST_CAPTURE);
        } catch (Exception e) {
            e.printStackTrace();
            cleanUp(photoUri);
            cleanUp(videoUri);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_PHOTO_URI, photoUri);
        outState.putParcelable(KEY_VIDEO_URI, videoUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        Intent result = new Intent();
        // The photo is tried first; only bytes in its entry count as a capture.
        if (resultCode == RESULT_OK && sizeOf(photoUri) > 0) {
            cleanUp(videoUri);
            result.putExtra("isPhoto", true);
            result.putExtra("imageUrl", pathOf(photoUri));
            setResult(RESULT_OK, result);
        } else if (resultCode == RESULT_OK && (sizeOf(videoUri) > 0 || data != null && data.getData() != null)) {
            cleanUp(photoUri);
            // The condition above guarantees data.getData() is non-null when the video entry is
            // empty. Example: the camera returns a content URI of its own, so recorded is that URI
            // and the empty prepared entry is deleted below.
            Uri recorded = sizeOf(videoUri) > 0 ? videoUri : data.getData();
            // With a null videoUri, equals gives false and cleanUp(null) returns at once.
            if (!recorded.equals(videoUri)) {
                cleanUp(videoUri);
            }
            result.putExtra("isPhoto", false);
            result.putExtra("videoPath", pathOf(recorded));
            setResult(RESULT_OK, result);
        } else {
            cleanUp(photoUri);
            cleanUp(videoUri);
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Uri insert(Uri collection, String name, String mimeType, String dirType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // From Android 10 the store places the file by relative path; before that the full file
        // path is set and its directory is created first.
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
            return getContentResolver().insert(collection, values);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the SIZE column first; a missing row, a size of 0 or a query error falls back to the
     * file length at the DATA path, and 0 means nothing was found.
     */
    private long sizeOf(Uri uri) {
        if (uri == null) {
            return 0;
        }
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                long size = cursor.getLong(0);
                if (size > 0) {
                    return size;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String path = pathOf(uri);
        return path == null ? 0 : new File(path).length();
    }

    /**
     * A file URI gives its path directly; others are looked up in the DATA column, with null when
     * there is no row or the query fails.
     */
    private String pathOf(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deletes the entry; errors are only logged.
     */
    private void cleanUp(Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            getContentResolver().delete(uri, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
