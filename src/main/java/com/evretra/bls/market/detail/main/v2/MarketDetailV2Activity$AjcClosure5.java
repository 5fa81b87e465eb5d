/*
 * The outer around-closure for clickAlarm: once the fast-click aspect proceeds, run calls
 * clickAlarm_aroundBody4, which then wraps the login check around the actual alarm handling.
 */
package com.evretra.bls.market.detail.main.v2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketDetailV2Activity$AjcClosure5 extends AroundClosure {
    public MarketDetailV2Activity$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MarketDetailV2Activity.clickAlarm_aroundBody4((MarketDetailV2Activity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
