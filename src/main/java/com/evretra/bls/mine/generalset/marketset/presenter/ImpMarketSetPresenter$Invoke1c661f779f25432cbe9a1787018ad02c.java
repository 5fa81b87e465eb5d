/*
 * Wraps v2pOnClickPriceColor$$b6102c0a8fb0d03e9d1f8f210ee73155$$AndroidAOP as an InvokeMethod, so
 * callers holding only an Object can run it.
 */
package com.evretra.bls.mine.generalset.marketset.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpMarketSetPresenter$Invoke1c661f779f25432cbe9a1787018ad02c implements InvokeMethod {
    /**
     * invoker must be an ImpMarketSetPresenter, or the cast throws; args is ignored.
     */
    @Override
    public Object invoke(Object invoker, Object[] args) {
        ((ImpMarketSetPresenter) invoker).v2pOnClickPriceColor$$b6102c0a8fb0d03e9d1f8f210ee73155$$AndroidAOP();
        return null;
    }
}
