/*
 * Stand-in for AndroidAOP 2.x (not served by any registry; the served 1.3.1 lacks this class):
 * only what this app's woven code uses. A lock object that static woven methods synchronize on and
 * that holds their lazily built join point.
 */
package com.flyjingfish.android_aop_annotation.utils;

import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;

public final class JoinPointLock {
    private volatile AndroidAopJoinPoint joinPoint;

    public AndroidAopJoinPoint getJoinPoint() {
        return joinPoint;
    }

    public void setJoinPoint(AndroidAopJoinPoint joinPoint) {
        this.joinPoint = joinPoint;
    }
}
