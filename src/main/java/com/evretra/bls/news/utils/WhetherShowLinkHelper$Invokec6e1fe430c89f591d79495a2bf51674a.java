/*
 * Adapts the InvokeMethod interface to a static WhetherShowLinkHelper target, letting the join
 * point run the wrapped toNewsDetail body with two String arguments.
 */
package com.evretra.bls.news.utils;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

/**
 * 由 AndroidAopJoinPoint 调用的切点方法类，无需也不应该手动调用
 */
public class WhetherShowLinkHelper$Invokec6e1fe430c89f591d79495a2bf51674a implements InvokeMethod {
    @Override
    public Object invoke(Object $this, Object[] $params) {
        // $params needs at least two entries; index 0 and index 1 are converted separately and
        // passed in that order.
        WhetherShowLinkHelper.toNewsDetail$$08788141dc31ff0afe6ced372f4890d0$$AndroidAOP(Conversions.stringValue($params[0]), Conversions.stringValue($params[1]));
        return null;
    }
}
