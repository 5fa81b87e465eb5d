/*
 * Integer codes, one per picker operation, running from 100 to 113 but skipping 110 and 112. A new
 * code must not reuse any existing value.
 */
package com.galvenia.flutter_stl_image_picker.model;

public class STLImagePickCodeType {
    public static final int openCameraGetAvatar = 100;
    public static final int openPhotoAlbumGetAvatar = 101;
    public static final int getPhotoAlbumGroupData = 102;
    public static final int getPhotoAlbumListData = 103;
    public static final int openCameraGetAsset = 104;
    public static final int getImageFilePath = 105;
    public static final int getPhotoAlbumPathListData = 106;
    public static final int getPhotoAlbumGroupPathData = 107;
    public static final int savePhotoToAlbum = 108;
    public static final int saveVideoToAlbum = 109;

    // 当拍照、拍视频的时候type是0，代表拍照；type=1代表拍视频
    public static final int shoot = 111;

    public static final int saveImageToAlbumFromPath = 113;
}
