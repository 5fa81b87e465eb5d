package com.luck.picture;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens the album for images. The result comes back to onActivityResult with
 * PictureConfig.CHOOSE_REQUEST and is read with PictureSelector.obtainMultipleResult.
 */
public class OpenAlbumSelectHelper {

    /**
     * One image, no gif; cropped to a square when enableCrop is set (read it through getCutPath).
     */
    public static void openPhotoAlbumWithSingle(Activity activity, boolean enableCrop) {
        openPhotoAlbumWithSingle(activity, enableCrop, false);
    }

    /**
     * Same as above; the camera entry is the picker's own.
     */
    public static void openPhotoAlbumWithSingle(Activity activity, boolean enableCrop, boolean isCamera) {
        configure(1, enableCrop, false, null);
        activity.startActivityForResult(albumIntent(false, false), PictureConfig.CHOOSE_REQUEST);
    }

    public static void openPhotoAlbumWithSingle(Fragment fragment, boolean enableCrop) {
        configure(1, enableCrop, false, null);
        fragment.startActivityForResult(albumIntent(false, false), PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * One image, gif allowed.
     */
    public static void openPhotoAlbumWithSingleWithGif(Fragment fragment, boolean enableCrop) {
        configure(1, enableCrop, true, null);
        fragment.startActivityForResult(albumIntent(true, false), PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Up to maxSelectNum images, gif allowed.
     */
    public static void openPhotoAlbumWithGif(Fragment fragment, int maxSelectNum, boolean enableCrop) {
        configure(maxSelectNum, enableCrop, true, null);
        fragment.startActivityForResult(albumIntent(true, maxSelectNum > 1), PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Up to maxSelectNum images in all; the ones already selected stay at the front of the result,
     * which replaces the whole selection.
     */
    public static void openPhotoAlbumWithSelect(Activity activity, List<LocalMedia> selectList, int maxSelectNum) {
        configure(maxSelectNum, false, false, selectList);
        activity.startActivityForResult(albumIntent(false, maxSelectNum > 1), PictureConfig.CHOOSE_REQUEST);
    }

    private static void configure(int maxSelectNum, boolean enableCrop, boolean isGif, List<LocalMedia> selectList) {
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        config.maxSelectNum = maxSelectNum;
        config.enableCrop = enableCrop;
        config.isGif = isGif;
        config.isCompress = false;
        config.selectionMedias.clear();
        if (selectList != null) {
            config.selectionMedias.addAll(selectList);
        }
    }

    private static Intent albumIntent(boolean withGif, boolean multiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        if (!withGif) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/webp", "image/bmp", "image/heic"});
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        return intent;
    }
}
