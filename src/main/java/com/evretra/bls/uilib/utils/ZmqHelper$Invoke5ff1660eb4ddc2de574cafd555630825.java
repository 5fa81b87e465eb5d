/*
 * Lets a caller that holds only an InvokeMethod run ZmqHelper's startSpeculative body. args[0]
 * must be a Long, or the cast throws ClassCastException.
 */
package com.evretra.bls.uilib.utils;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ZmqHelper$Invoke5ff1660eb4ddc2de574cafd555630825 implements InvokeMethod {
    @Override
    public Object invoke(Object _this, Object[] args) {
        ((ZmqHelper) _this).startSpeculative$$3aee92daae4d788b549d0f6c5e08f15a$$AndroidAOP((Long)args[0]);
        return null;
    }
}
