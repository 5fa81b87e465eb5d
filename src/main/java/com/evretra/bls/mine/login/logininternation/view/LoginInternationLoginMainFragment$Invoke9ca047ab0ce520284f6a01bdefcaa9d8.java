/*
 * Bridges the android_aop InvokeMethod interface to the fragment's
 * onClickGoogle$$d26452dded7c6533597810d626a738bf$$AndroidAOP method, ignoring args and always
 * returning null.
 */
package com.evretra.bls.mine.login.logininternation.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class LoginInternationLoginMainFragment$Invoke9ca047ab0ce520284f6a01bdefcaa9d8 implements InvokeMethod {
    @Override
    public Object invoke(Object object, Object[] args) {
        // The cast fails with ClassCastException unless the target is this fragment type.
        LoginInternationLoginMainFragment t = (LoginInternationLoginMainFragment) object;
        t.onClickGoogle$$d26452dded7c6533597810d626a738bf$$AndroidAOP();
        return null;
    }
}
