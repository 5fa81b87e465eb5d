/*
 * AspectJ around-closure that lets the fast-click aspect resume the click handler. run unpacks the
 * presenter, the item and the join point from state and calls v2pOnClickItem_aroundBody0.
 */
package com.evretra.bls.data.economics.state.presenter;

import com.evretra.bls.data.entity.EconomicDataBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImpStatePresenter$AjcClosure1 extends AroundClosure {
    public ImpStatePresenter$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ImpStatePresenter.v2pOnClickItem_aroundBody0((ImpStatePresenter) state[0], (EconomicDataBean) state[1], (JoinPoint) state[2]);
        return null;
    }
}
