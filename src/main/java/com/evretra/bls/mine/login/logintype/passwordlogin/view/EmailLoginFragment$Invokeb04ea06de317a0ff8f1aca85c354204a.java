/*
 * Lets the AOP library invoke the fragment's forgot-password click handler through InvokeMethod,
 * ignoring arguments.
 */
package com.evretra.bls.mine.login.logintype.passwordlogin.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class EmailLoginFragment$Invokeb04ea06de317a0ff8f1aca85c354204a implements InvokeMethod {
    /**
     * The object must be an EmailLoginFragment, or the cast throws ClassCastException.
     */
    @Override
    public Object invoke(Object object,Object[] objects) {
        ((EmailLoginFragment )object).onClickForgotPsd$$b8e3ed9f54d91440f1bb3dabbf9747e7$$AndroidAOP();
        return null;
    }
}
