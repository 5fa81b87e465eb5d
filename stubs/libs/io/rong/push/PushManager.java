/*
 * Stand-in for RongCloud push (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * Tokens are dropped: no push server is registered.
 */
package io.rong.push;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void onReceiveToken(Context context, PushType pushType, String token) {
    }
}
