/*
 * Around closure for the innermost mock trade step: run calls v2pGotoMockTrade_aroundBody2 with
 * the presenter, context and join point once the login check advice proceeds.
 */
package com.evretra.bls.market.detail.main.v2;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketDetailV2Presenter$AjcClosure3 extends AroundClosure {
    public MarketDetailV2Presenter$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MarketDetailV2Presenter.v2pGotoMockTrade_aroundBody2((MarketDetailV2Presenter) state[0], (Context) state[1], (JoinPoint) state[2]);
        return null;
    }
}
