/*
 * Throttles calls to methods marked with BLFastClickLimit: invoke runs the method only when at
 * least spaceTime milliseconds have passed since the last call it let through, and otherwise
 * returns null without running it. The single static timestamp is shared by every annotated
 * method, so a call to one method blocks calls to another within the window.
 */
package com.galvenia.common.fastcheck;

import com.flyjingfish.android_aop_annotation.ProceedJoinPoint;
import com.flyjingfish.android_aop_annotation.base.BasePointCut;

public class AndroidAopFastClickLimitCut implements BasePointCut<BLFastClickLimit> {
    private static long mLastTime;
    private static final String TAG = "com.galvenia.common.fastcheck.AndroidAopFastClickLimitCut";

    @Override
    public Object invoke(ProceedJoinPoint joinPoint, BLFastClickLimit annotation) throws Throwable {
        showLog("aroundJoinPointMethod: start = " + annotation.spaceTime() + " ;; " + System.currentTimeMillis());
        long currentTime = System.currentTimeMillis() - mLastTime;
        // A gap of zero or less means the clock now reads at or before the stored time, so the
        // call is allowed and the timestamp is reset so throttling can resume.
        if (currentTime > 0) {
            if (currentTime >= annotation.spaceTime()) {
                mLastTime = System.currentTimeMillis();
                return joinPoint.proceed();
            } else {
                showLog("aroundJoinPointMethod: 无法快速点击: method");
                return null;
            }
        } else {
            showLog("aroundJoinPointMethod: 用户修改了系统时间");
            mLastTime = System.currentTimeMillis();
            return joinPoint.proceed();
        }
    }

    private void showLog(String msg) {
    }
}
