/*
 * Routes a generic InvokeMethod call to one no-argument method on a MarketDetailV2Presenter,
 * ignoring args.
 */
package com.evretra.bls.market.detail.main.v2;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class MarketDetailV2Presenter$Invoke798a923110ae5a74a6f7625573562b06 implements InvokeMethod {
    @Override
    public Object invoke(Object target, Object[] args) {
        ((MarketDetailV2Presenter) target).v2pOnClickMyStock$$f669029d479df9e27d29b30adc880042$$AndroidAOP();
        // Any result of the call is dropped, and null is always returned.
        return null;
    }
}
