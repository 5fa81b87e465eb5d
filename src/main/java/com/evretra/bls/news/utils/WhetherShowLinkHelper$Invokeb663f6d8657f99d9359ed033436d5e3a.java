/*
 * Adapts the InvokeMethod interface to a static WhetherShowLinkHelper target, so the join point
 * can run the wrapped toWebDetail body with one String argument.
 */
package com.evretra.bls.news.utils;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

/**
 * 由 AndroidAopJoinPoint 调用的切点方法类，无需也不应该手动调用
 */
public class WhetherShowLinkHelper$Invokeb663f6d8657f99d9359ed033436d5e3a implements InvokeMethod {
    @Override
    public Object invoke(Object $this, Object[] $params) {
        // $this plays no part because the target is static; $params[0] must be supplied and passes
        // through Conversions.stringValue.
        WhetherShowLinkHelper.toWebDetail$$74246fb3202a16f8cf03e641e09b7e4e$$AndroidAOP(Conversions.stringValue($params[0]));
        return null;
    }
}
