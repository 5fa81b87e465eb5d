/*
 * Routes a generic InvokeMethod call to a MarketDetailV2Presenter method that takes the first
 * argument as a Context.
 */
package com.evretra.bls.market.detail.main.v2;

import android.content.Context;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class MarketDetailV2Presenter$Invokecb41343b09ebdd5c96f84a2077e7364f implements InvokeMethod {
    @Override
    public Object invoke(Object target, Object[] args) {
        ((MarketDetailV2Presenter) target).v2pGotoMockTrade$$6746d04f0cacb188b253036979d28ec2$$AndroidAOP((Context) args[0]);
        return null;
    }
}
