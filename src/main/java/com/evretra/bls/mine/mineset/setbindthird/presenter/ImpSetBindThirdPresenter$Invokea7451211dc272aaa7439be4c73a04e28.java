/*
 * Forwards an InvokeMethod call to the presenter's click-status method, with the first argument
 * converted to int and the second to String.
 */
package com.evretra.bls.mine.mineset.setbindthird.presenter;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpSetBindThirdPresenter$Invokea7451211dc272aaa7439be4c73a04e28 implements InvokeMethod {
    @Override
    public Object invoke(Object that, Object[] args) {
        ((ImpSetBindThirdPresenter) that).v2pOnclickStatus$$bb751f4adcdb4d7ef4678b53d674ae9c$$AndroidAOP(Conversions.intValue(args[0]), Conversions.stringValue(args[1]));
        // Callers always get null back, whatever the target method does.
        return null;
    }
}
