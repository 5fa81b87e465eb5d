/*
 * Forwards an InvokeMethod call to the click handler that takes an untyped argument on
 * ImpVipBottomMarketPresenter.
 */
package com.evretra.bls.market.vipbottommarket.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVipBottomMarketPresenter$Invoke300bed0de8fcdf468f5d4d20ad9a29b9 implements InvokeMethod {
    public Object invoke(Object target, Object[] args) {
        ((ImpVipBottomMarketPresenter)target).v2pOnClickItem$$3a82bd4f9c8c5b375a01f47646248985$$AndroidAOP(args[0]);
        return null;
    }
}
