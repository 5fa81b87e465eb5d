/*
 * Lets a caller that holds only an InvokeMethod run ZmqHelper's startPendAndPosition body, turning
 * args[0] into an int with Conversions.intValue. _this must be a ZmqHelper, or the cast fails.
 */
package com.evretra.bls.uilib.utils;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ZmqHelper$Invokea8f1d15e6d4577b9e8706244129e265e implements InvokeMethod {
    @Override
    public Object invoke(Object _this, Object[] args) {
        ((ZmqHelper) _this).startPendAndPosition$$65204d4e59749d6aee6766381a8dcbe0$$AndroidAOP(Conversions.intValue(args[0]));
        // Null is returned whatever the call does.
        return null;
    }
}
