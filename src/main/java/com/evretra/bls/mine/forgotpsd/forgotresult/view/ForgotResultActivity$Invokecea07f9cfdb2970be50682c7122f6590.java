/*
 * Lets a caller holding only an Object run ForgotResultActivity's toSignIn AOP method through the
 * InvokeMethod interface; args are ignored.
 */
package com.evretra.bls.mine.forgotpsd.forgotresult.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ForgotResultActivity$Invokecea07f9cfdb2970be50682c7122f6590 implements InvokeMethod {
    @Override
    public Object invoke(Object o, Object[] args) {
        ((ForgotResultActivity)o).toSignIn$$93324cb5b79a0a23a5c5e6823886b1c8$$AndroidAOP();
        // Any result of the call is dropped, so callers always get null.
        return null;
    }
}
