/*
 * Debounces clicks by comparing the current time with the last accepted click. The two isCheckFast
 * overloads keep separate timestamps, lastTime and lastTime2, so neither one blocks the other.
 */
package com.evretra.bls.uilib.utils;

/**
 * 用于限制btn的快速点击
 */

public class CheckButtonUtil {
    private static final String TAG = CheckButtonUtil.class.getSimpleName();
    private static long lastTime;
    private static long lastTime2;
    private static final long TIME_INTERVAL = 500L;

    // 两次点击间隔小于指定时长*(500ms)*为true
    public static boolean isCheckFast() {
        long nowTime = System.currentTimeMillis();
        // The first call always passes, since lastTime starts at 0; a rejected call does not move
        // lastTime, so the 500 ms is measured from the last accepted click.
        if (nowTime - lastTime < TIME_INTERVAL) {
            return true;
        }
        lastTime = nowTime;
        return false;
    }

    /**
     * 第二个 可设置间隔时长
     *
     * @return
     */

    public static boolean isCheckFast(long time) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastTime2 < time) {
            return true;
        }
        lastTime2 = nowTime;
        return false;
    }
}
