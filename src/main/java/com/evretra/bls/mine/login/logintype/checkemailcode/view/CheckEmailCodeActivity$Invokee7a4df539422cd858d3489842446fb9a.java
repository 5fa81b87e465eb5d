/*
 * Lets the AOP library run the activity's verify click body through InvokeMethod by casting the
 * target object and calling that method.
 */
package com.evretra.bls.mine.login.logintype.checkemailcode.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class CheckEmailCodeActivity$Invokee7a4df539422cd858d3489842446fb9a implements InvokeMethod {
    public Object invoke(Object $$POINT_CLASS, Object[] $$PARAMS) {
        ((CheckEmailCodeActivity) $$POINT_CLASS).onClickVerify$$26c646d88e48d163b9a6c061676f6277$$AndroidAOP();
        return null;
    }
}
