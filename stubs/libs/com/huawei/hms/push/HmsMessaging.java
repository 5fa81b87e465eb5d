/*
 * Stand-in for Huawei HMS Push (not served by any registry): only the members this app calls. No HMS on this device: no token, no messages.
 */
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    public static final String DEFAULT_TOKEN_SCOPE = "HCM";

    private static final HmsMessaging INSTANCE = new HmsMessaging();
    private boolean autoInitEnabled;

    public static HmsMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }
}
