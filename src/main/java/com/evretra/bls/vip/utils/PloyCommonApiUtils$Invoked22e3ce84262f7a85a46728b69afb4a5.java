/*
 * Bridges the AOP join point to the subscribe body. It casts args[0] to Context, converts args[1]
 * and args[2] to strings, and returns null because the body is void.
 */
package com.evretra.bls.vip.utils;

import android.content.Context;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class PloyCommonApiUtils$Invoked22e3ce84262f7a85a46728b69afb4a5 implements InvokeMethod {
    @Override
    public Object invoke(Object target, Object[] args) {
        PloyCommonApiUtils.subscribe$$6dd3e651a99a56dc663160c597904756$$AndroidAOP((Context)args[0], Conversions.stringValue(args[1]), Conversions.stringValue(args[2]));return null;
    }
}
