/*
 * Adapts the android_aop InvokeMethod call to the fragment's
 * onClickFaceBook$$d26452dded7c6533597810d626a738bf$$AndroidAOP method; args are unused and the
 * result is always null.
 */
package com.evretra.bls.mine.login.logininternation.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class LoginInternationLoginMainFragment$Invoke335386df4dc6d8473e0bfb2c7cb78136 implements InvokeMethod {
    @Override
    public Object invoke(Object object, Object[] args) {
        LoginInternationLoginMainFragment t = (LoginInternationLoginMainFragment) object;
        // A null target passes the cast above but throws NullPointerException on this call.
        t.onClickFaceBook$$d26452dded7c6533597810d626a738bf$$AndroidAOP();
        return null;
    }
}
