/*
 * Adapts the InvokeMethod interface to a static WhetherShowLinkHelper target, letting the join
 * point run the wrapped toMarketAnalystNewsDetail body with one String argument.
 */
package com.evretra.bls.news.utils;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

/**
 * 由 AndroidAopJoinPoint 调用的切点方法类，无需也不应该手动调用
 */
public class WhetherShowLinkHelper$Invoke7116b49aa6166bf2331c116e9e239b49 implements InvokeMethod {
    @Override
    public Object invoke(Object $this, Object[] $params) {
        // $this is unused because the target is static; $params[0] must be present, converted via
        // Conversions.stringValue.
        WhetherShowLinkHelper.toMarketAnalystNewsDetail$$74246fb3202a16f8cf03e641e09b7e4e$$AndroidAOP(Conversions.stringValue($params[0]));
        return null;
    }
}
