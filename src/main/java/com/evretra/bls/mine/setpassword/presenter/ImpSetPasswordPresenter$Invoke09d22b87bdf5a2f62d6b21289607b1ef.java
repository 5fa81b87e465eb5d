/*
 * Lets the AndroidAOP join point run the presenter's checkout body on the given target; it uses no
 * arguments and returns null because that body is void.
 */
package com.evretra.bls.mine.setpassword.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpSetPasswordPresenter$Invoke09d22b87bdf5a2f62d6b21289607b1ef implements InvokeMethod {
    @Override
    public Object invoke(final Object target, final Object[] args) {
        ((ImpSetPasswordPresenter) target).v2pCheckOut$$9cb8071cab6556b395c30e5aa903fd5c$$AndroidAOP();
        return null;
    }
}
