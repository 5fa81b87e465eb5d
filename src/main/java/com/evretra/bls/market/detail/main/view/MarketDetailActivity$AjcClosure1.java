/*
 * Holds the activity and join point that clickMySelect packs into its state array. When the
 * fast-click advice proceeds, run calls clickMySelect_aroundBody0 with them and returns null.
 */
package com.evretra.bls.market.detail.main.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketDetailActivity$AjcClosure1 extends AroundClosure {
    public MarketDetailActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MarketDetailActivity.clickMySelect_aroundBody0((MarketDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
