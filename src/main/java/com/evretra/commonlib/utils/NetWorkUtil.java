package com.evretra.commonlib.utils;

import android.content.Context;

import com.galvenia.common.utils.BLNetWorkInfoUtils;

/**
 * Network state of the device.
 */
public class NetWorkUtil {

    private NetWorkUtil() {
    }

    /** Whether there is an active network that reaches the internet. */
    public static boolean isNetConnected(Context context) {
        return BLNetWorkInfoUtils.isNetworkConnected(context);
    }

    /** Whether the active network is the mobile (cellular) one. */
    public static boolean isMobileConnected(Context context) {
        return BLNetWorkInfoUtils.isMobile(context);
    }

    /** Link type code: 2 Wi-Fi, 3 3G, 4 2G, 5 4G, 6 5G, 8 no network, 0 anything else. */
    public static int getNetworkTypeForLink(Context context) {
        return BLNetWorkInfoUtils.getNetworkTypeForLink(context);
    }
}
