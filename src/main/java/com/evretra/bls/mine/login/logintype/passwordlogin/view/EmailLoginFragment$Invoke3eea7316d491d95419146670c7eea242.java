/*
 * Lets the AOP library invoke the fragment's login click handler through InvokeMethod; the
 * argument array goes unused.
 */
package com.evretra.bls.mine.login.logintype.passwordlogin.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class EmailLoginFragment$Invoke3eea7316d491d95419146670c7eea242 implements InvokeMethod {
    @Override
    public Object invoke(Object object,Object[] objects) {
        ((EmailLoginFragment )object).onClickLogin$$b8e3ed9f54d91440f1bb3dabbf9747e7$$AndroidAOP();
        // Always null, whatever the handler does.
        return null;
    }
}
