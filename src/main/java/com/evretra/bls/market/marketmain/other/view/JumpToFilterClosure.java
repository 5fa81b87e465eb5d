/*
 * Holds the fragment and join point captured when the filter click is intercepted; when the login
 * aspect proceeds, run ignores its own arguments, calls the fragment's filter body with the stored
 * pair and returns null.
 */
package com.evretra.bls.market.marketmain.other.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JumpToFilterClosure extends AroundClosure {
    public JumpToFilterClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MarketStockListFragment.jumpToFilterBody((MarketStockListFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
