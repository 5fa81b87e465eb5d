/*
 * Holds the activity and join point that clickChart packs into its state array. When the
 * fast-click advice proceeds, run calls clickChart_aroundBody8 with them and returns null.
 */
package com.evretra.bls.market.detail.main.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketDetailActivity$AjcClosure9 extends AroundClosure {
    public MarketDetailActivity$AjcClosure9(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MarketDetailActivity.clickChart_aroundBody8((MarketDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
