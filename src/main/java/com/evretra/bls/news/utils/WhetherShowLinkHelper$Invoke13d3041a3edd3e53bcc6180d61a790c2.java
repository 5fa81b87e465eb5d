/*
 * Adapts the InvokeMethod interface to a static WhetherShowLinkHelper target, so the join point
 * can run the wrapped toOfficialDetail body with one String argument.
 */
package com.evretra.bls.news.utils;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

/**
 * 由 AndroidAopJoinPoint 调用的切点方法类，无需也不应该手动调用
 */
public class WhetherShowLinkHelper$Invoke13d3041a3edd3e53bcc6180d61a790c2 implements InvokeMethod {
    @Override
    public Object invoke(Object $this, Object[] $params) {
        // $this is ignored because the target is static, and $params[0] must hold the argument,
        // converted with Conversions.stringValue.
        WhetherShowLinkHelper.toOfficialDetail$$74246fb3202a16f8cf03e641e09b7e4e$$AndroidAOP(Conversions.stringValue($params[0]));
        return null;
    }
}
