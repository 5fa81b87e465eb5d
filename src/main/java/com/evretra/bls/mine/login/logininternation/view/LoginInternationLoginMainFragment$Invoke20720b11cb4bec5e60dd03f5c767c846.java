/*
 * Runs the fragment's onClickZalo$$d26452dded7c6533597810d626a738bf$$AndroidAOP method through the
 * android_aop InvokeMethod interface, ignoring args and always returning null.
 */
package com.evretra.bls.mine.login.logininternation.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class LoginInternationLoginMainFragment$Invoke20720b11cb4bec5e60dd03f5c767c846 implements InvokeMethod {
    @Override
    public Object invoke(Object object, Object[] args) {
        // Any target that is not this fragment type throws ClassCastException here.
        LoginInternationLoginMainFragment t = (LoginInternationLoginMainFragment) object;
        t.onClickZalo$$d26452dded7c6533597810d626a738bf$$AndroidAOP();
        return null;
    }
}
