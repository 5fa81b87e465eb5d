/*
 * Runs a PhoneLoginFragment's forget click method through the generic InvokeMethod interface, so
 * callers need only an Object target.
 */
package com.evretra.bls.mine.login.logintype.phonelogin.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

// AOP静态代理的类
public class PhoneLoginFragment$Invoke8695b387aac978c16e83efac3905869d implements InvokeMethod {
    @Override
    public Object invoke(Object object, Object[] args) {
        ((PhoneLoginFragment) object).onClickForget$$367e5d680e564afdcad4db8034e69f8a$$AndroidAOP();
        return null;
    }
}
