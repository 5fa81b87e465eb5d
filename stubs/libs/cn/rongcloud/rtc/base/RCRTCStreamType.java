/*
 * Stand-in for RongCloud RTC (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 */
package cn.rongcloud.rtc.base;

public enum RCRTCStreamType {
    NORMAL,
    TINY
}
