/*
 * Throttles refreshes after message arrivals: one shared instance records the first arrival time,
 * and canRefresh refuses refreshes for DELAY_TIME milliseconds after it, then clears it.
 */
package com.evretra.commonlib.utils;

/**
 * 描    述：System.currentTimeMillis() 这个方法获取系统当前时间，是可以被改变的
 * <p>
 */
public class PushTimeVipUtils {

    private static PushTimeVipUtils pushTimeVipUtils;

    private long lastMsgArrviTime = 0;

    public static final int DELAY_TIME = 3000;


    private PushTimeVipUtils() {
    }

    public static synchronized PushTimeVipUtils getInstance() {
        if (pushTimeVipUtils == null) {
            pushTimeVipUtils = new PushTimeVipUtils();
        }
        return pushTimeVipUtils;
    }

    public synchronized void setLastMsgArrviTime(long timestamp) {
        // Only the first arrival is kept; later calls are ignored until resetTime sets the field
        // back to zero.
        if (lastMsgArrviTime == 0) {
            lastMsgArrviTime = timestamp;
        }

    }

    /**
     * 用来接受的消息是否可以刷新
     */
    public synchronized boolean canRefresh() {
        if (lastMsgArrviTime == 0) {
            return true;
        }
        // With 10000 stored, a clock reading of 12000 gives 2000, under 3000, so this returns
        // false; at 13500 it resets and returns true.
        if (System.currentTimeMillis() - lastMsgArrviTime < DELAY_TIME) {
            return false;
        }
        resetTime();
        return true;

    }

    /**
     * 重置时间
     */
    public synchronized void resetTime() {
        lastMsgArrviTime = 0;
    }
}
