/*
 * Runs v2pOnClickPriceValue$$b6102c0a8fb0d03e9d1f8f210ee73155$$AndroidAOP on an
 * ImpMarketSetPresenter passed as a plain Object through InvokeMethod.
 */
package com.evretra.bls.mine.generalset.marketset.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpMarketSetPresenter$Invoke9a663dea293bb669f7221f37a0ca9524 implements InvokeMethod {
    /**
     * A null invoker throws NullPointerException and another type throws ClassCastException; args
     * is never read.
     */
    @Override
    public Object invoke(Object invoker, Object[] args) {
        ((ImpMarketSetPresenter) invoker).v2pOnClickPriceValue$$b6102c0a8fb0d03e9d1f8f210ee73155$$AndroidAOP();
        return null;
    }
}
