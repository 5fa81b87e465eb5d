/*
 * Stand-in for Huawei face recognition (a device SDK, not served by any registry): only the members this app calls. This device has no Huawei face hardware: getFaceManager returns null.
 */
package com.huawei.facerecognition;

import android.content.Context;

public class HwFaceManagerFactory {
    public static FaceManager getFaceManager(Context context) {
        return null;
    }
}
