/*
 * Forwards a generic invoke call to the presenter's click-item method, converting the first
 * argument to a string and always returning null.
 */
package com.evretra.bls.mine.personaldetail.main.presenter;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpPersonalDetailPresenter$Invokeb37a6d845f6f5c3075ae7b9809ad194c implements InvokeMethod {
    @Override
    public Object invoke(Object t, Object[] args) {
        ((ImpPersonalDetailPresenter)t).v2pClickItem$$393535195fabc33d1f222df695d9b191$$AndroidAOP(Conversions.stringValue(args[0]));
        return null;
    }
}
