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
        long gap = System.currentTimeMillis() - mLastClickTime;
        if (gap <= 0 || gap >= DEFAULT_SPACE_TIME) {
            mLastClickTime = System.currentTimeMillis();
            return joinPoint.proceed();
        }
        return null;
    }

    /** Throttles a method annotated with BLFastClickLimit, with its spaceTime. */
    public Object aroundJoinPointMethod(ProceedingJoinPoint joinPoint, BLFastClickLimit limit) throws Throwable {
        return proceedIfAllowed(joinPoint, limit != null ? limit.spaceTime() : DEFAULT_SPACE_TIME);
    }

    private static Object proceedIfAllowed(ProceedingJoinPoint joinPoint, long spaceTime) throws Throwable {
        long gap = System.currentTimeMillis() - mLastTime;
        // A gap of zero or less (the clock set back) resets the stamp and lets the call through.
        if (gap <= 0 || gap >= spaceTime) {
            mLastTime = System.currentTimeMillis();
            return joinPoint.proceed();
        }
        return null;
    }
}
