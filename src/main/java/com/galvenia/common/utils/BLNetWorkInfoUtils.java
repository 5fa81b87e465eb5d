/*
 * Reports the state of the active network from its NetworkCapabilities: whether it offers
 * internet, whether it is cellular, and a numeric link type. The link type checks the transport
 * first. For cellular it then maps the NetworkInfo subtype onto 2G, 3G, 4G or 5G codes.
 */
package com.galvenia.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class BLNetWorkInfoUtils {

    /** Link type codes of getNetworkTypeForLink. */
    private static final int TYPE_UNKNOWN = 0;
    /**
     * These values are what getNetworkTypeForLink returns, so callers depend on them. They are not
     * consecutive, and 1 and 7 are unused.
     */
    private static final int TYPE_WIFI = 2;
    private static final int TYPE_3G = 3;
    private static final int TYPE_2G = 4;
    private static final int TYPE_4G = 5;
    private static final int TYPE_5G = 6;
    private static final int TYPE_NO = 8;

    /**
     * Returns null when the context, the connectivity service or the active network is missing.
     * Every caller treats null as no network.
     */
    private static NetworkCapabilities capabilities(Context context) {
        if (context == null) return null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) return null;
        return cm.getNetworkCapabilities(cm.getActiveNetwork());
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkCapabilities nc = capabilities(context);
        // A network that exists but lacks the INTERNET capability counts as not connected.
        return nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Whether the active network is a cellular one. */
    public static boolean isMobile(Context context) {
        NetworkCapabilities nc = capabilities(context);
        return nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    /**
     * 2 Wi-Fi, 3 3G, 4 2G, 5 4G, 6 5G, 8 no network, 0 anything else.
     */
    @SuppressWarnings("deprecation")
    public static int getNetworkTypeForLink(Context context) {
        NetworkCapabilities nc = capabilities(context);
        // No network gives TYPE_NO (8), which callers can tell apart from TYPE_UNKNOWN (0).
        if (nc == null) return TYPE_NO;
        // Wi-Fi is tested before cellular, so a network reporting both transports is reported as
        // Wi-Fi.
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return TYPE_WIFI;
        // Other transports, such as Ethernet, give 0.
        if (!nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return TYPE_UNKNOWN;
        // No null check is needed because capabilities() returned non-null, which means this
        // service exists.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Without a NetworkInfo the subtype is UNKNOWN, which falls to the default and gives 0.
        int subtype = info != null ? info.getSubtype() : TelephonyManager.NETWORK_TYPE_UNKNOWN;
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return TYPE_3G;
            // Example: an LTE subtype returns 5 and HSPAP returns 3. IWLAN is counted as 4G here.
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return TYPE_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return TYPE_5G;
            default:
                return TYPE_UNKNOWN;
        }
    }
}
