/*
 * Static helpers that read device details from android.os.Build and the system settings store,
 * with no shared state between them.
 */
package com.evretra.bls.uilib.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.evretra.commonlib.helper.ProductFlavorsManager;
import com.galvenia.common.utils.BLDeviceUtils;

public class EquipmentUtils {


    /**
     * 获取手机型号
     */
    public  static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    public static String getDeviceId(Context context) {
        // When this flavor check is true, the id comes from BLDeviceUtils; otherwise it is the
        // ANDROID_ID setting, returned as read.
        if (ProductFlavorsManager.isFBCJ()) {
            return BLDeviceUtils.getDeviceUniqueId();
        }else {
            String id = android.provider.Settings.System.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            return id;
        }
    }
    //判断是否是谷歌手机
    public static boolean isGooglePixel() {
        String manufacturer = android.os.Build.BRAND;
        String model = android.os.Build.MODEL;
        // Brand matches in any case, so "GOOGLE" returns true without checking the model.
        if (manufacturer != null && manufacturer.equalsIgnoreCase("google")) {
            return true;
        }
        // Otherwise a model such as "Pixel 7" passes after lowercasing, while a null model gives
        // false.
        return model != null && model.toLowerCase().contains("pixel");
    }
}
