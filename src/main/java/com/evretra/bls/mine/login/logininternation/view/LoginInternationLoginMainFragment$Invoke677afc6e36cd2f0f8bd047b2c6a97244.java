/*
 * Forwards an android_aop InvokeMethod call to the fragment's
 * onClickClose$$d26452dded7c6533597810d626a738bf$$AndroidAOP method, passing no arguments and
 * returning null.
 */
package com.evretra.bls.mine.login.logininternation.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class LoginInternationLoginMainFragment$Invoke677afc6e36cd2f0f8bd047b2c6a97244 implements InvokeMethod {
    @Override
    public Object invoke(Object object, Object[] args) {
        LoginInternationLoginMainFragment t = (LoginInternationLoginMainFragment) object;
        t.onClickClose$$d26452dded7c6533597810d626a738bf$$AndroidAOP();
        // The null return carries no result, since the called method's result is not used.
        return null;
    }
}
