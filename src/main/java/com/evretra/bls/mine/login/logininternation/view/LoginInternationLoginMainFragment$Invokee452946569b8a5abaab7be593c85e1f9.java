/*
 * Dispatches an android_aop InvokeMethod call to the fragment's
 * onClickPhone$$d26452dded7c6533597810d626a738bf$$AndroidAOP method, ignoring args and returning
 * null.
 */
package com.evretra.bls.mine.login.logininternation.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class LoginInternationLoginMainFragment$Invokee452946569b8a5abaab7be593c85e1f9 implements InvokeMethod {
    @Override
    public Object invoke(Object object, Object[] args) {
        LoginInternationLoginMainFragment t = (LoginInternationLoginMainFragment) object;
        // A null target throws NullPointerException here, after the cast above succeeds.
        t.onClickPhone$$d26452dded7c6533597810d626a738bf$$AndroidAOP();
        return null;
    }
}
