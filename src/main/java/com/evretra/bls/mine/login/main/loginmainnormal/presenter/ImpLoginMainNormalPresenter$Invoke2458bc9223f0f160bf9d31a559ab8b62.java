/*
 * Lets the Android AOP library invoke the presenter's agreement-click method through the
 * InvokeMethod interface, passing the target object and an argument array.
 */
package com.evretra.bls.mine.login.main.loginmainnormal.presenter;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpLoginMainNormalPresenter$Invoke2458bc9223f0f160bf9d31a559ab8b62 implements InvokeMethod {

    @Override
    public Object invoke(Object currentClass, Object[] par) {
        ((ImpLoginMainNormalPresenter)currentClass).v2pClickAgreement$$7955e8875de922076d32a62952d9243c$$AndroidAOP(Conversions.stringValue(par[0]));
        return null;
    }
}
