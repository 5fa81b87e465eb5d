/*
 * Carries the activity, the chosen stock and the join point so that AopFastClickLimit can proceed
 * into opening the detail page. run calls MarketListActivity.openDetailBody with that stored
 * state.
 */
package com.evretra.bls.market.marketlist.view;

import com.evretra.bls.market.entity.MarketStockDataBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketListActivity$OpenDetailClosure extends AroundClosure {
    public MarketListActivity$OpenDetailClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The slot order must match the closureState array built in p2vOpenDetail: activity,
        // stock, then join point.
        Object[] state = this.state;
        MarketListActivity.openDetailBody((MarketListActivity)state[0], (MarketStockDataBean)state[1], (JoinPoint)state[2]);
        return null;
    }
}
