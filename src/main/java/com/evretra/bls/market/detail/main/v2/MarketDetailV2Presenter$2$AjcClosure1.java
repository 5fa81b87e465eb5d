/*
 * Wraps the cancel button's click body as an AspectJ around closure, so the fast click advice can
 * run it from a state array of listener, view and join point.
 */
package com.evretra.bls.market.detail.main.v2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketDetailV2Presenter$2$AjcClosure1 extends AroundClosure {
    public MarketDetailV2Presenter$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Casts rely on the array order built in the cancel listener's onClick: listener, view,
        // then join point.
        MarketDetailV2Presenter$2.onClick_aroundBody0((MarketDetailV2Presenter$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
