/*
 * Bridges the generic InvokeMethod interface to one ImpDataMarketPresenter method, forwarding
 * args[0] as its argument.
 */
package com.evretra.bls.data.market.main.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpDataMarketPresenter$Invoke75a6816365fe1d775dec3bde0acb70ec implements InvokeMethod {
    public ImpDataMarketPresenter$Invoke75a6816365fe1d775dec3bde0acb70ec() {
    }

    public Object invoke(Object bean, Object[] args) {
        ((ImpDataMarketPresenter) bean).v2pOnClickItem$$61dce23dd79fdb96bc2f3ddb3d9c6221$$AndroidAOP((Integer) args[0]);
        return null;
    }
}
