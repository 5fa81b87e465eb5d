/*
 * Stand-in for Zalo SDK (not served by any registry): only the members this app calls. Sign-in is not available: every request answers with an error.
 */
package com.zing.zalo.zalosdk.oauth;

import android.app.Application;

public class ZaloSDKApplication {
    public static void wrap(Application application) {
    }
}
