/*
 * Calls the fragment's onClickCreateAccount$$d26452dded7c6533597810d626a738bf$$AndroidAOP method
 * when android_aop invokes this InvokeMethod; args are ignored and null is returned.
 */
package com.evretra.bls.mine.login.logininternation.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class LoginInternationLoginMainFragment$Invokeda3f6e56f90e9f3bca0def149516a879 implements InvokeMethod {
    @Override
    public Object invoke(Object object, Object[] args) {
        LoginInternationLoginMainFragment t = (LoginInternationLoginMainFragment) object;
        // Any exception the called method throws reaches the caller of invoke.
        t.onClickCreateAccount$$d26452dded7c6533597810d626a738bf$$AndroidAOP();
        return null;
    }
}
