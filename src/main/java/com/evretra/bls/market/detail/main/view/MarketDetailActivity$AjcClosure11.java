/*
 * Carries the activity, a boxed exStatus flag and the join point. When the fast-click advice
 * proceeds, run unboxes the flag with Conversions.booleanValue, calls
 * p2vOpenTargetSetting_aroundBody10 and returns null.
 */
package com.evretra.bls.market.detail.main.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MarketDetailActivity$AjcClosure11 extends AroundClosure {
    public MarketDetailActivity$AjcClosure11(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MarketDetailActivity.p2vOpenTargetSetting_aroundBody10((MarketDetailActivity) state[0],
                Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
