/*
 * Bridges InvokeMethod to another ImpDataMarketPresenter method, passing args[0] through without a
 * cast and always returning null.
 */
package com.evretra.bls.data.market.main.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpDataMarketPresenter$Invokef563e37d1adc8e5b30198a2cb15e886c implements InvokeMethod {
    public ImpDataMarketPresenter$Invokef563e37d1adc8e5b30198a2cb15e886c() {
    }

    public Object invoke(Object target, Object[] args) {
        // Only the target is cast, so a target that is not a presenter throws ClassCastException;
        // an empty args array fails on the next line.
        ImpDataMarketPresenter presenter = (ImpDataMarketPresenter) target;
        presenter.v2pOnClickItem$$9bf797c13dbc1d38998ec4cba7f09834$$AndroidAOP(args[0]);
        return null;
    }
}
