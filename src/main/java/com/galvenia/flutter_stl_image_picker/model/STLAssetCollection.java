/*
 * Models one photo album, a media bucket, built from a single cursor row. valueOf reads the row's
 * "uri", bucket id, bucket display name and "count" columns. It stores the bucket id and uri as a
 * JSON-serialised STLAsset, so asset holds text rather than an object. isAll compares the bucket
 * id with the ALBUM_ID_ALL marker.
 */
package com.galvenia.flutter_stl_image_picker.model;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.galvenia.common.json.BLJsonUtils;

import java.io.Serializable;

public class STLAssetCollection implements Serializable {


    // 相册 : Android上的bucketid都是数字，这里-1是所有图片集合
    public static final String ALBUM_ID_ALL = String.valueOf(-1);

    /**
     * {@link android.provider.MediaStore.Images.Media#BUCKET_DISPLAY_NAME}
     */
    private String albumName;

    /**
     * JSON text produced by BLJsonUtils.toJson in valueOf, not an STLAsset instance.
     */
    private String asset;

    /**
     * {@link android.provider.MediaStore.Images.Media#BUCKET_DISPLAY_NAME}
     */
    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String s) {
        albumName = s;
    }

    public String getAsset() {
        return asset;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    private int photoCount;


    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    private String bucketId;

    /**
     * Calling equals on the constant means a null bucketId gives false rather than throwing.
     */
    public boolean isAll() {
        return ALBUM_ID_ALL.equals(bucketId);
    }

    /**
     * Reads the row the cursor is currently on without moving it; getColumnIndexOrThrow throws
     * IllegalArgumentException if any of the four columns is absent.
     */
    public static STLAssetCollection valueOf(Cursor cursor) {
        String uri = cursor.getString(cursor.getColumnIndexOrThrow("uri"));
        String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
        // A null uri becomes "", so the identifier is never null.
        String identifier = Uri.parse(uri == null ? "" : uri).toString();

        STLAssetCollection collection = new STLAssetCollection();
        collection.setAlbumName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));

        STLAsset asset = new STLAsset();
        asset.setBucketId(bucketId);
        asset.setIdentifier(identifier);

        collection.setAsset(BLJsonUtils.toJson(asset));
        collection.setBucketId(bucketId);

        collection.setPhotoCount(cursor.getInt(cursor.getColumnIndexOrThrow("count")));
        return collection;
    }
}
