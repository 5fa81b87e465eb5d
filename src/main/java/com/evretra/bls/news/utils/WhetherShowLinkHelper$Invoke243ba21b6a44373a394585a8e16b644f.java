/*
 * Adapts the InvokeMethod interface to a static WhetherShowLinkHelper target, so the join point
 * can run the wrapped toVideoDetail body with one String argument.
 */
package com.evretra.bls.news.utils;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

/**
 * 由 AndroidAopJoinPoint 调用的切点方法类，无需也不应该手动调用
 */
public class WhetherShowLinkHelper$Invoke243ba21b6a44373a394585a8e16b644f implements InvokeMethod {
    @Override
    public Object invoke(Object $this, Object[] $params) {
        // $this goes unused since the target is static, and $params[0] must exist, converted
        // through Conversions.stringValue before the call.
        WhetherShowLinkHelper.toVideoDetail$$74246fb3202a16f8cf03e641e09b7e4e$$AndroidAOP(Conversions.stringValue($params[0]));
        return null;
    }
}
