/*
 * Casts the target to ForgotPsdActivity and runs its send-click handler, ignoring args.
 */
package com.evretra.bls.mine.forgotpsd.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ForgotPsdActivity$Invoke09b2d11039d4764dfd5c27f855117b6f implements InvokeMethod {
    @Override
    public Object invoke(Object t, Object[] args) {
        ((ForgotPsdActivity)t).onClickSend$$6333f03e125edf510074dcdc3a4ea9c8$$AndroidAOP();
        // No handler result is passed back, so callers always receive null.
        return null;
    }
}
