/*
 * Runs a PhoneLoginFragment's check-out click method through the generic InvokeMethod interface,
 * given only an Object target.
 */
package com.evretra.bls.mine.login.logintype.phonelogin.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

// AOP静态代理的类
public class PhoneLoginFragment$Invoke93b125b8bfa9c6315ef98128137ed858 implements InvokeMethod {
    @Override
    public Object invoke(Object object, Object[] args) {
        ((PhoneLoginFragment) object).onClickCheckOut$$367e5d680e564afdcad4db8034e69f8a$$AndroidAOP();
        // Always null, because the called method yields no value for the caller.
        return null;
    }
}
