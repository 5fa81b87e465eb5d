/*
 * Carries the fragment, clicked row and join point for the fast-click-limited more open; run
 * ignores its argument array and passes the stored state, in that order, to openMoreBody.
 */
package com.evretra.bls.market.marketmain.other.view;

import com.evretra.bls.market.entity.MarketStockDataBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenMoreClosure extends AroundClosure {
    public OpenMoreClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MarketStockListFragment.openMoreBody((MarketStockListFragment) state[0],  (MarketStockDataBean) state[1], (JoinPoint) state[2]);
        return null;
    }
}
