/*
 * Wraps one ImpLoginTypePresenter method as an InvokeMethod, so the method can be called through
 * the generic invoke entry point.
 */
package com.evretra.bls.mine.login.logintype.logintypemain.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpLoginTypePresenter$Invoke259283164ae6b95b1d96822a4f25e5b6 implements InvokeMethod {
    @Override
    public Object invoke(Object proxy,Object[] args) {
        ((ImpLoginTypePresenter)proxy).v2pCheckLoginType$$841b7a07fd8ce174e17bf3e5a884d54b$$AndroidAOP();
        return null;}
}
