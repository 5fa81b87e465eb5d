/*
 * Lets a caller holding only an Object run ForgotResultActivity's onClickReSend AOP method through
 * the InvokeMethod interface; args are ignored.
 */
package com.evretra.bls.mine.forgotpsd.forgotresult.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ForgotResultActivity$Invoke174c6b3765fc4a10a0256d652794ec4c implements InvokeMethod {
    @Override
    public Object invoke(Object o, Object[] args) {
        ((ForgotResultActivity)o).onClickReSend$$93324cb5b79a0a23a5c5e6823886b1c8$$AndroidAOP();
        // Any result of the call is dropped, so callers always get null.
        return null;
    }
}
