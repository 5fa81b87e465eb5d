/*
 * Stand-in for Huawei HMS Push (not served by any registry): only the members this app calls. No HMS on this device: no token, no messages.
 */
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    /** No HMS, so there is no push token. */
    public String getToken(String appId, String scope) {
        return null;
    }
}
