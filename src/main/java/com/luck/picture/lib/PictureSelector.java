package com.luck.picture.lib;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import org.xutils.x;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the result of an album request (see com.luck.picture.OpenAlbumSelectHelper).
 */
public final class PictureSelector {

    private PictureSelector() {
    }

    /**
     * The media an album request returned: a LocalMedia list put in the result, or else the picked
     * uris (one, or several as clip data), after the items that were preselected. Each uri becomes
     * an item with its file path, its uri as source, its mime type and size; the current request's
     * crop and compress options add the cut and compressed copies. At most maxSelectNum items.
     * Never null.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<LocalMedia> list = data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (list != null) {
            result.addAll(list);
            return result;
        }
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        result.addAll(config.selectionMedias);
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        Context context = x.app();
        for (Uri uri : uris) {
            if (config.maxSelectNum > 0 && result.size() >= config.maxSelectNum) {
                break;
            }
            String path = PictureFileUtils.getPath(context, uri);
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            int index = result.size();
            LocalMedia media = new LocalMedia(path, 0L, true, index, index + 1, PictureMimeType.ofImage());
            media.setSource(uri.toString());
            String type = context.getContentResolver().getType(uri);
            media.setPictureType(TextUtils.isEmpty(type) ? PictureMimeType.createImageType(path) : type);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            media.setWidth(Math.max(bounds.outWidth, 0));
            media.setHeight(Math.max(bounds.outHeight, 0));
            if (config.enableCrop) {
                String cut = cropCenterSquare(context, path);
                if (cut != null) {
                    media.setCut(true);
                    media.setCutPath(cut);
                }
            }
            if (config.isCompress) {
                try {
                    media.setCompressPath(Luban.with(context).ignoreBy(100).get(path).getAbsolutePath());
                    media.setCompressed(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    media.setCompressPath(path);
                }
            }
            result.add(media);
        }
        return result;
    }

    /**
     * Cuts the largest centred square out of the image (upright, after its exif rotation) and
     * saves it as jpeg in the cache; the crop the album does for a single avatar-like image.
     */
    private static String cropCenterSquare(Context context, String path) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int sample = 1;
            while (Math.min(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 1080) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return null;
            }
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.postRotate(PictureFileUtils.readPictureDegree(path));
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                    (bitmap.getHeight() - side) / 2, side, side, matrix, true);
            File dir = new File(context.getCacheDir(), "picture_crop");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File out = new File(dir, "CROP_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream os = new FileOutputStream(out)) {
                square.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            if (square != bitmap) {
                square.recycle();
            }
            bitmap.recycle();
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
