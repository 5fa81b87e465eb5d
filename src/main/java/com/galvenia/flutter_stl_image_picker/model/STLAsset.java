/*
 * Holds one photo or video as a Serializable value. valueOf fills every field from the current row
 * of a cursor that carries AlbumMediaLoader's columns. It then builds the identifier as a content
 * uri from the row's _ID under either the video or the images collection. The getters expose each
 * field, and setters exist only for identifier, imagePath, bucketId and the video flag.
 */
package com.galvenia.flutter_stl_image_picker.model;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.Serializable;

/**
 * One photo or video: its content uri (identifier), file path, album, type and size.
 */
public class STLAsset implements Serializable {
    private String identifier;
    private String imagePath;
    private String bucketId;
    private String displayName;
    private String mimeType;
    private boolean isVideo;
    private int width;
    private int height;
    private long duration;
    private long size;
    private long dateAdded;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    /**
     * Reads the current row of an AlbumMediaLoader cursor.
     */
    public static STLAsset valueOf(Cursor cursor) {
        STLAsset asset = new STLAsset();
        // Each column is looked up by name with getColumnIndexOrThrow, so a cursor missing any of
        // these columns fails with IllegalArgumentException, not a wrong value.
        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
        int mediaType = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE));
        // Only MEDIA_TYPE_VIDEO counts as video; every other media type is treated as an image.
        asset.isVideo = mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        Uri base = asset.isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        asset.identifier = ContentUris.withAppendedId(base, id).toString();
        asset.imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        asset.bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID));
        asset.displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));
        asset.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
        // On a MatrixCursor from AlbumMediaLoader, a null width, height, duration or size reads as
        // 0, so 0 also stands for an unknown value.
        asset.width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH));
        asset.height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT));
        asset.duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION));
        asset.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
        asset.dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED));
        return asset;
    }
}
