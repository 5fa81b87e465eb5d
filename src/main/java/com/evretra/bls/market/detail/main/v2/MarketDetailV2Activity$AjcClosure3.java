/*
 * An around-closure for the login-checked step of clickAlarm: run reads the activity and join
 * point from state and calls clickAlarm_aroundBody2, which passes the alarm tap to the presenter.
 */
package com.evretra.bls.market.detail.main.v2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketDetailV2Activity$AjcClosure3 extends AroundClosure {
    public MarketDetailV2Activity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MarketDetailV2Activity.clickAlarm_aroundBody2((MarketDetailV2Activity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
