/*
 * Stand-in for RongCloud push (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 */
package io.rong.push;

public enum PushType {
    HUAWEI,
    XIAOMI,
    MEIZU,
    OPPO,
    VIVO,
    GOOGLE_FCM
}
