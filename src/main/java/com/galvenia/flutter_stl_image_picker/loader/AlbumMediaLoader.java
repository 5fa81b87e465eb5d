/*
 * Builds a MediaStore Files query over the external volume and turns its result into one page of
 * rows. newInstance assembles the selection from a media type clause, an optional bucket match and
 * a size filter, and the constructor fixes the uri, PROJECTION and newest-first order.
 * loadInBackground runs the full query, copies the rows of the requested page into a MatrixCursor
 * with the same columns, and closes the full cursor. STLAsset.valueOf then reads those rows by
 * column name.
 */
package com.galvenia.flutter_stl_image_picker.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.loader.content.CursorLoader;

import com.galvenia.flutter_stl_image_picker.model.STLAssetCollection;
import com.galvenia.flutter_stl_image_picker.model.STLAssetType;

/**
 * Loads one page of an album's photos and/or videos, newest first. Rows carry the columns
 * STLAsset.valueOf reads.
 */
public class AlbumMediaLoader extends CursorLoader {

    /**
     * Order matters: loadInBackground copies values by column index and builds the MatrixCursor
     * from this same array, so query and page columns line up only because both use it.
     */
    static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_ADDED
    };
    static final String ORDER_BY = MediaStore.MediaColumns.DATE_ADDED + " DESC";

    private final int page;
    private final int pageSize;

    private AlbumMediaLoader(Context context, String selection, String[] selectionArgs, int page, int pageSize) {
        // The Files uri of the "external" volume holds images and videos together, so a single
        // query serves every type choice.
        super(context, MediaStore.Files.getContentUri("external"), PROJECTION, selection, selectionArgs, ORDER_BY);
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * @param albumId  bucket id, or STLAssetCollection.ALBUM_ID_ALL for every album
     * @param page     0-based page
     * @param pageSize rows per page
     * @param type     STLAssetType: image, video or all
     */
    public static CursorLoader newInstance(Context context, String albumId, int page, int pageSize, int type) {
        // The type clause comes first and in parentheses, so each appended AND binds to the whole
        // OR group, e.g. "(image OR video) AND bucket=? AND size>0".
        StringBuilder selection = new StringBuilder(mediaTypeSelection(type));
        String[] args = null;
        // The album id is bound as a query argument, not spliced into the SQL; for ALBUM_ID_ALL
        // the bucket clause is left out and args stays null.
        if (!STLAssetCollection.ALBUM_ID_ALL.equals(albumId)) {
            selection.append(" AND ").append(MediaStore.MediaColumns.BUCKET_ID).append("=?");
            args = new String[]{albumId};
        }
        selection.append(" AND ").append(MediaStore.MediaColumns.SIZE).append(">0");
        return new AlbumMediaLoader(context, selection.toString(), args, page, pageSize);
    }

    /**
     * Any type other than image or video, including the all value, falls through to the OR clause
     * that matches both.
     */
    static String mediaTypeSelection(int type) {
        String image = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        String video = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        if (type == STLAssetType.image) {
            return "(" + image + ")";
        } else if (type == STLAssetType.video) {
            return "(" + video + ")";
        }
        return "(" + image + " OR " + video + ")";
    }

    @NonNull
    @Override
    public Cursor loadInBackground() {
        // The whole matching set is queried and paging happens in memory, so the cost grows with
        // the album size, not the page size.
        Cursor all = super.loadInBackground();
        MatrixCursor pageCursor = new MatrixCursor(PROJECTION);
        if (all == null) {
            return pageCursor;
        }
        try {
            // A negative page is clamped to 0. Example: page 2 with pageSize 20 gives start 40, so
            // rows 40 to 59 are copied.
            int start = Math.max(0, page) * pageSize;
            // moveToPosition fails when start is past the last row, and a pageSize of 0 or less
            // skips the copy, so both cases return an empty page with the right columns.
            if (pageSize > 0 && all.moveToPosition(start)) {
                int n = 0;
                // do-while because moveToPosition already placed the cursor on the first row; the
                // loop stops after pageSize rows or at the end. Example: 45 rows, page 2, size 20
                // gives rows 40 to 44.
                do {
                    Object[] row = new Object[PROJECTION.length];
                    for (int i = 0; i < PROJECTION.length; i++) {
                        // Each value is copied by its stored type, so numbers stay numbers for
                        // getInt/getLong in STLAsset.valueOf; other types are copied as strings.
                        switch (all.getType(i)) {
                            case Cursor.FIELD_TYPE_INTEGER:
                                row[i] = all.getLong(i);
                                break;
                            case Cursor.FIELD_TYPE_FLOAT:
                                row[i] = all.getDouble(i);
                                break;
                            case Cursor.FIELD_TYPE_NULL:
                                row[i] = null;
                                break;
                            default:
                                row[i] = all.getString(i);
                        }
                    }
                    pageCursor.addRow(row);
                    n++;
                } while (n < pageSize && all.moveToNext());
            }
        } finally {
            // Closed in finally even if copying throws; the returned MatrixCursor holds its own
            // copies, so it stays readable after this close.
            all.close();
        }
        return pageCursor;
    }
}
