/*
 * An around-closure for clickShare: run reads the activity and join point from state and calls
 * clickShare_aroundBody6 so the presenter performs the share, returning null for the void method.
 */
package com.evretra.bls.market.detail.main.v2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketDetailV2Activity$AjcClosure7 extends AroundClosure {
    public MarketDetailV2Activity$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MarketDetailV2Activity.clickShare_aroundBody6((MarketDetailV2Activity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
