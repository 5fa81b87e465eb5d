package com.galvenia.common.utils;

import android.net.Uri;

public class BLUrlInfoUtils {

    /** The scheme with its separator, e.g. "https://"; "" when the url has none. */
    public static String getUrlPrefix(String url) {
        String scheme = Uri.parse(url).getScheme();
        return scheme == null ? "" : scheme + "://";
    }

    /** The host with its port when one is given; "" when the url has none. */
    public static String getHost(String url) {
        String authority = Uri.parse(url).getAuthority();
        return authority == null ? "" : authority;
    }
}
