/*
 * Runs a PhoneLoginFragment's create click method through the generic InvokeMethod interface,
 * given only an Object target.
 */
package com.evretra.bls.mine.login.logintype.phonelogin.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

// AOP静态代理的类
public class PhoneLoginFragment$Invokeeef0d75289ad0902435379f3e115b5fb implements InvokeMethod {
    @Override
    public Object invoke(Object object, Object[] args) {
        ((PhoneLoginFragment) object).onClickCreate$$367e5d680e564afdcad4db8034e69f8a$$AndroidAOP();
        return null;
    }
}
