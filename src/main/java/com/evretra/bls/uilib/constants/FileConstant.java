package com.evretra.bls.uilib.constants;

import com.galvenia.common.utils.BLAndroidUtils;

import java.io.File;

public interface FileConstant {

    String PROVIDE = "com.bv.fastbull.fileprovider";

    /**
     * Resolved once when the interface is first initialised, so the application object must be
     * available before any field here is read.
     */
    String BASE_DIR = BLAndroidUtils.app().getExternalCacheDir() + File.separator;


    String BASE_FILES = BLAndroidUtils.app().getExternalFilesDir(null) + File.separator;

    String BASE_PRIVATE_DIR = BLAndroidUtils.app().getCacheDir().getPath() + File.separator;

    String SHARE_DIR = BASE_DIR + "share" + File.separator;

    /**
     * Cache folder for cropped, compressed and saved images (no trailing separator).
     */
    String IMAGE = BASE_DIR + "image";

    /**
     * A relative path starting with a separator, not built on BASE_DIR.
     */
    String SAVE_PATH_IMAGE = File.separator + "bls" + File.separator + "image";

    /**
     * Same form as SAVE_PATH_IMAGE, for downloaded videos.
     */
    String SAVE_PATH_VIDEO = File.separator + "bls" + File.separator + "video";

}
