/*
 * Runs a PhoneLoginFragment's country-code click method through the generic InvokeMethod
 * interface, given only an Object target.
 */
package com.evretra.bls.mine.login.logintype.phonelogin.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

// AOP静态代理的类
public class PhoneLoginFragment$Invoke1d49454e69b19d07901caea52e075748 implements InvokeMethod {
    @Override
    public Object invoke(Object object, Object[] args) {
        ((PhoneLoginFragment) object).onClickCountryCode$$367e5d680e564afdcad4db8034e69f8a$$AndroidAOP();
        return null;
    }
}
