/*
 * Carries the activity and its join point so that AopFastClickLimit can proceed into the search
 * action. run ignores its arguments and calls MarketListActivity.onClickSearchBody with the stored
 * state.
 */
package com.evretra.bls.market.marketlist.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketListActivity$OnClickSearchClosure extends AroundClosure {
    public MarketListActivity$OnClickSearchClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The slot order must match the closureState array built in onClickSearch: activity first,
        // then join point.
        Object[] state = this.state;
        MarketListActivity.onClickSearchBody((MarketListActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
