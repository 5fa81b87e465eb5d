package com.luck.picture.lib.config;

/**
 * Request codes and intent extras of the picture selector.
 */
public final class PictureConfig {
    /** Request code the album is started with; its result carries the picked media. */
    public static final int CHOOSE_REQUEST = 188;
    /** Extra holding the picked media as a LocalMedia list. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
