/*
 * Lets the AOP library run the presenter's v2pClickSelectCountry body on a given receiver through
 * InvokeMethod.
 */
package com.evretra.bls.mine.base.baseeditphone.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpBaseEditPhonePresenterClickSelectCountryInvoke implements InvokeMethod {
    @Override
    public Object invoke(Object $this, Object[] args) {
        ((ImpBaseEditPhonePresenter) $this).v2pClickSelectCountry$$fa3b7d079bbf485ac7b6e1054654c7ab$$AndroidAOP();
        // Null is returned whatever the call does; the args array is never read.
        return null;
    }
}
