/*
 * newInstance builds a selection for the media type and excludes empty files. The constructor
 * queries the external Files table with that selection in AlbumMediaLoader's sort order.
 * loadInBackground reads every matching row once and groups the rows by bucket in memory. It
 * returns a MatrixCursor holding the "all" row followed by one row per bucket.
 */
package com.galvenia.flutter_stl_image_picker.loader;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.loader.content.CursorLoader;

import com.galvenia.flutter_stl_image_picker.R;
import com.galvenia.flutter_stl_image_picker.model.STLAssetCollection;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads the album list for a media type: first the "all" album (bucket id -1), then one row per
 * bucket in order of its newest item, each with that newest item's uri as cover and its count.
 * Columns: "uri", BUCKET_ID, BUCKET_DISPLAY_NAME, "count" (what STLAssetCollection.valueOf reads).
 */
public class AlbumLoader extends CursorLoader {

    private static final String COLUMN_URI = "uri";
    private static final String COLUMN_COUNT = "count";
    /**
     * Output column order must match the Object[] rows built below: uri, bucket id, bucket name,
     * count.
     */
    private static final String[] COLUMNS = {
            COLUMN_URI,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            COLUMN_COUNT
    };
    /**
     * loadInBackground reads these by index 0 to 3, so reordering this array breaks the reads.
     */
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME
    };

    private AlbumLoader(Context context, String selection) {
        // The "external" Files table holds both images and videos, so one query covers every media
        // type.
        super(context, MediaStore.Files.getContentUri("external"), PROJECTION, selection, null, AlbumMediaLoader.ORDER_BY);
    }

    /**
     * @param mediaType STLAssetType: image, video or all
     */
    public static CursorLoader newInstance(Context context, int mediaType) {
        String selection = AlbumMediaLoader.mediaTypeSelection(mediaType) + " AND " + MediaStore.MediaColumns.SIZE + ">0";
        return new AlbumLoader(context, selection);
    }

    @NonNull
    @Override
    public Cursor loadInBackground() {
        Cursor all = super.loadInBackground();
        MatrixCursor result = new MatrixCursor(COLUMNS);
        Map<String, Object[]> buckets = new LinkedHashMap<>();
        // The first row in sort order becomes the cover of the "all" album.
        String firstUri = null;
        int total = 0;
        if (all != null) {
            try {
                while (all.moveToNext()) {
                    long id = all.getLong(0);
                    boolean video = all.getInt(1) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                    String bucketId = all.getString(2);
                    String bucketName = all.getString(3);
                    // The media type picks the Images or Video table, so the cover uri points at
                    // the item's own table with the same _ID.
                    Uri base = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    String uri = ContentUris.withAppendedId(base, id).toString();
                    if (firstUri == null) {
                        firstUri = uri;
                    }
                    total++;
                    // A bucket's first row fixes its cover and its place in the LinkedHashMap, so
                    // albums keep the order of first appearance. Example: rows A(b1), B(b2), C(b1)
                    // give b1 with cover A and count 2, then b2 with cover B and count 1; the
                    // total is 3.
                    Object[] row = buckets.get(bucketId);
                    if (row == null) {
                        buckets.put(bucketId, new Object[]{uri, bucketId, bucketName, 1});
                    } else {
                        // The count is stored boxed in the row array and increased in place, so
                        // the map needs no re-put.
                        row[3] = (Integer) row[3] + 1;
                    }
                }
            } finally {
                // The base cursor is closed even if reading throws; only the MatrixCursor is
                // returned.
                all.close();
            }
        }
        // The "all" row is always added. With no media its uri is null and its count is 0.
        result.addRow(new Object[]{firstUri, STLAssetCollection.ALBUM_ID_ALL, getContext().getString(R.string.photo_all_album), total});
        for (Object[] row : buckets.values()) {
            result.addRow(row);
        }
        return result;
    }
}
