/*
 * Lets the AOP library run the activity's login click body through InvokeMethod by casting the
 * target object and calling that method.
 */
package com.evretra.bls.mine.login.logintype.checkemailcode.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class CheckEmailCodeActivity$Invoke26ef1e4f1d019e6b0f06b4984b7516b8 implements InvokeMethod {
    public Object invoke(Object $$POINT_CLASS, Object[] $$PARAMS) {
        ((CheckEmailCodeActivity) $$POINT_CLASS).onClickLogin$$26c646d88e48d163b9a6c061676f6277$$AndroidAOP();
        // The called method returns no value, so the invocation always yields null and $$PARAMS
        // goes unused.
        return null;
    }
}
