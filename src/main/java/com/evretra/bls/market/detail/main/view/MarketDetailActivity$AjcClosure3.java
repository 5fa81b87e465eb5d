/*
 * Holds the activity and join point that clickAlarm packs into its state array. When the
 * fast-click advice proceeds, run calls clickAlarm_aroundBody2 with them and returns null.
 */
package com.evretra.bls.market.detail.main.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketDetailActivity$AjcClosure3 extends AroundClosure {
    public MarketDetailActivity$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MarketDetailActivity.clickAlarm_aroundBody2((MarketDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
