/*
 * Around closure holding the presenter and its join point; run invokes the watchlist toggle body
 * when the login check advice proceeds.
 */
package com.evretra.bls.market.detail.main.v2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketDetailV2Presenter$AjcClosure1 extends AroundClosure {
    public MarketDetailV2Presenter$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MarketDetailV2Presenter.v2pOnClickMyStock_aroundBody0((MarketDetailV2Presenter) state[0], (JoinPoint) state[1]);
        return null;
    }
}
