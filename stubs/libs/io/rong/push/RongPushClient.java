/*
 * Stand-in for RongCloud push (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 */
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    public static void setPushConfig(PushConfig config) {
    }
}
