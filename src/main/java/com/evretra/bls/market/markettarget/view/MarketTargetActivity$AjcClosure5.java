/*
 * Around closure for the manager click: run ignores its argument, unpacks the activity and join
 * point from the stored state and calls openManagerBody.
 */
package com.evretra.bls.market.markettarget.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketTargetActivity$AjcClosure5 extends AroundClosure {
    public MarketTargetActivity$AjcClosure5(Object[] args) {
        super(args);

    }

     public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        MarketTargetActivity.openManagerBody((MarketTargetActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
