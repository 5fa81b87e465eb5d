package com.galvenia.flutter_stl_image_picker.model;

/**
 * 资源类型。
 */
public class STLAssetType {
    /**
     * 照片。
     */
    public static final int image = 0;

    ////////////////////////////////////////
    /// 视频。
    ////////////////////////////////////////

    public static final int video = 1;

    ////////////////////////////////////////
    /// 所有。
    ////////////////////////////////////////

    public static final int all = 2;
}
