package com.luck.picture.lib.config;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of the current album request, shared between the code that opens the album and the
 * code that reads its result.
 */
public final class PictureSelectionConfig {
    private static final PictureSelectionConfig INSTANCE = new PictureSelectionConfig();

    /** Whether picked images are compressed; callers then use the compressed path. */
    public boolean isCompress;
    /** Whether a single picked image is cropped; callers then use the cut path. */
    public boolean enableCrop;
    /** Whether gif images may be picked. */
    public boolean isGif;
    /** Most items one request may return, the preselected ones included. */
    public int maxSelectNum = 1;
    /** Items already chosen before the album opened; they stay in the result. */
    public List<LocalMedia> selectionMedias = new ArrayList<>();

    private PictureSelectionConfig() {
    }

    public static PictureSelectionConfig getInstance() {
        return INSTANCE;
    }
}
