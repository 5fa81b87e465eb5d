/*
 * Calls v2pOnClickKRed$$b6102c0a8fb0d03e9d1f8f210ee73155$$AndroidAOP on the given presenter when
 * invoked through InvokeMethod.
 */
package com.evretra.bls.mine.generalset.marketset.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpMarketSetPresenter$Invoked1eaeaf9a31783fab84081587ec72352 implements InvokeMethod {
    @Override
    public Object invoke(Object invoker, Object[] args) {
        ((ImpMarketSetPresenter) invoker).v2pOnClickKRed$$b6102c0a8fb0d03e9d1f8f210ee73155$$AndroidAOP();
        // Null is returned because the handler returns nothing; args is unused since the handler
        // takes no parameters.
        return null;
    }
}
