/*
 * Carries the fragment, clicked row and join point for the fast-click-limited detail open; run
 * ignores its argument array and calls the detail body with the stored state in that fixed order.
 */
package com.evretra.bls.market.marketmain.other.view;

import com.evretra.bls.market.entity.MarketStockDataBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenDetailClosure extends AroundClosure {
    public OpenDetailClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MarketStockListFragment.openDetailBody((MarketStockListFragment) state[0],  (MarketStockDataBean) state[1], (JoinPoint) state[2]);
        return null;
    }
}
