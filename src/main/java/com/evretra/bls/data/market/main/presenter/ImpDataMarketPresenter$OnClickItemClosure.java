/*
 * AspectJ around-closure that, when the click-limit aspect proceeds, unpacks its stored state and
 * runs the real item-click body.
 */
package com.evretra.bls.data.market.main.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImpDataMarketPresenter$OnClickItemClosure extends AroundClosure {
    public ImpDataMarketPresenter$OnClickItemClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots must match the args array built in v2pOnClickItem: presenter, index,
        // join point.
        ImpDataMarketPresenter.onClickItemBody((ImpDataMarketPresenter) state[0], (Integer) state[1], (JoinPoint) state[2]);
        return null;
    }
}
