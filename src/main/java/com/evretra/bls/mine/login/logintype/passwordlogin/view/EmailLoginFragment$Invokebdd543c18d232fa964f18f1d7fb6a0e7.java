/*
 * Lets the AOP library invoke the fragment's create-or-login click handler through InvokeMethod;
 * arguments are ignored.
 */
package com.evretra.bls.mine.login.logintype.passwordlogin.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class EmailLoginFragment$Invokebdd543c18d232fa964f18f1d7fb6a0e7 implements InvokeMethod {
    @Override
    public Object invoke(Object object,Object[] objects) {
        ((EmailLoginFragment )object).onClickCreateOrLogin$$b8e3ed9f54d91440f1bb3dabbf9747e7$$AndroidAOP();
        // Always null, because no handler result is passed back.
        return null;
    }
}
