/*
 * Adapts the InvokeMethod interface to the static, argument-free toVipPrivilegesDetail body in
 * WhetherShowLinkHelper.
 */
package com.evretra.bls.news.utils;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

/**
 * 由 AndroidAopJoinPoint 调用的切点方法类，无需也不应该手动调用
 */
public class WhetherShowLinkHelper$Invokeb8dc61c6ceadceb000f8232a2b819881 implements InvokeMethod {
    @Override
    public Object invoke(Object $this, Object[] $params) {
        // Both $this and $params are ignored, so any array, even empty, works; null returns.
        WhetherShowLinkHelper.toVipPrivilegesDetail$$684906cf3f33511132b67c7fd4662358$$AndroidAOP();
        return null;
    }
}
