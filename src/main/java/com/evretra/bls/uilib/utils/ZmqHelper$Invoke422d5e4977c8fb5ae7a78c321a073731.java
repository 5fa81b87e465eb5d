/*
 * Lets a caller that holds only an InvokeMethod run ZmqHelper's startReport body, turning the
 * first three array elements into ints with Conversions.intValue.
 */
package com.evretra.bls.uilib.utils;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ZmqHelper$Invoke422d5e4977c8fb5ae7a78c321a073731 implements InvokeMethod {
    @Override
    public Object invoke(Object _this, Object[] args) {
        ((ZmqHelper) _this).startReport$$80341598e9bfc3526d44d81f46a43e05$$AndroidAOP(Conversions.intValue(args[0]),Conversions.intValue(args[1]),Conversions.intValue(args[2]));
        // Any result of the call is dropped, so callers always get null.
        return null;
    }
}
