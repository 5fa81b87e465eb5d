/*
 * Adapts an untyped argument array to a static AgreementViewUtil call, so the AOP library can run
 * it through the InvokeMethod interface.
 */
package com.evretra.bls.mine.utils;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class AgreementViewUtil$Invoke7357f4911e5bddfcaf1aa4807fcc5f10 implements InvokeMethod {
    @Override
    public Object invoke(Object target, Object[] args) {
        Object CastActivityTarget = (Object) args[0];
        // Expects at least two arguments; the second is converted with Conversions.stringValue,
        // and null is always returned.
        AgreementViewUtil.startPage$$8232a94870b5548f48931b50ce5fadee$$AndroidAOP(CastActivityTarget, Conversions.stringValue(args[1]));
        return null;
    }
}
