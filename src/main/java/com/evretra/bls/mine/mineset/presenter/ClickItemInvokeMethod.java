/*
 * Lets the AOP library call the presenter's click-item method through the generic InvokeMethod
 * interface, converting args[0] to a String and args[1] to an int.
 */
package com.evretra.bls.mine.mineset.presenter;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ClickItemInvokeMethod implements InvokeMethod {
    @Override
    public Object invoke(Object aopThis, Object[] args) {
            ((ImpMineSetPresenter) aopThis).v2pClickItem$$2643dbc9761d007fc730737405209a45$$AndroidAOP(Conversions.stringValue(args[0]),Conversions.intValue(args[1]));
            // The caller always receives null.
            return null;
    }
}
