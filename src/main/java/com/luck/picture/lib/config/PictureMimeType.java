package com.luck.picture.lib.config;

import android.text.TextUtils;

/**
 * Media kinds of the picture selector and the mime type helpers.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /**
     * Whether the path is a web address rather than a local file.
     */
    public static boolean isHttp(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return path.startsWith("http") || path.startsWith("https");
    }

    /**
     * Image mime type taken from the file extension of the path, e.g. "a/b.png" gives "image/png";
     * without an extension it is "image/jpeg".
     */
    public static String createImageType(String path) {
        try {
            if (!TextUtils.isEmpty(path)) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                int dot = name.lastIndexOf('.');
                if (dot >= 0 && dot < name.length() - 1) {
                    String ext = name.substring(dot + 1).toLowerCase();
                    if ("jpg".equals(ext)) {
                        ext = "jpeg";
                    }
                    return "image/" + ext;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "image/jpeg";
    }
}
