/*
 * An AspectJ around-closure for clickMySelect: run reads the activity and join point from the
 * captured state array, calls clickMySelect_aroundBody0, and returns null because the target
 * method is void.
 */
package com.evretra.bls.market.detail.main.v2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketDetailV2Activity$AjcClosure1 extends AroundClosure {
    public MarketDetailV2Activity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MarketDetailV2Activity.clickMySelect_aroundBody0((MarketDetailV2Activity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
