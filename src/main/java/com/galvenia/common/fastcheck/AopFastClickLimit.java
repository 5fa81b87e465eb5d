package com.galvenia.common.fastcheck;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The AspectJ form of the fast-click throttle, for the code woven with AspectJ: a call within
 * spaceTime (500 ms for plain click handlers) of the last accepted one of its kind is dropped.
 * Click handlers and BLFastClickLimit methods keep separate windows, so a method that a click
 * handler calls is not dropped by that click.
 */
public class AopFastClickLimit {

    private static final AopFastClickLimit INSTANCE = new AopFastClickLimit();

    private static final long DEFAULT_SPACE_TIME = 500;

    private static long mLastTime;
    private static long mLastClickTime;

    public static AopFastClickLimit aspectOf() {
        return INSTANCE;
    }

    /** Throttles a click handler with the default window. */
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        if (!allowed(mLastClickTime, DEFAULT_SPACE_TIME)) {
            return null;
        }
        mLastClickTime = System.currentTimeMillis();
        return joinPoint.proceed();
    }

    /** Throttles a method annotated with BLFastClickLimit, with its spaceTime. */
    public Object aroundJoinPointMethod(ProceedingJoinPoint joinPoint, BLFastClickLimit limit) throws Throwable {
        if (!allowed(mLastTime, limit != null ? limit.spaceTime() : DEFAULT_SPACE_TIME)) {
            return null;
        }
        mLastTime = System.currentTimeMillis();
        return joinPoint.proceed();
    }

    /** A gap of zero or less (the clock set back) lets the call through, and the caller resets the stamp. */
    private static boolean allowed(long lastTime, long spaceTime) {
        long gap = System.currentTimeMillis() - lastTime;
        return gap <= 0 || gap >= spaceTime;
    }
}
