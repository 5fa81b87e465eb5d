/*
 * An AspectJ around-closure: when the fast-click aspect proceeds, run() casts its saved state back
 * to the panel and join point and calls the share body, returning null because the body is void.
 */
package com.evretra.bls.market.detail.panel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketEditPanel$AjcClosure1 extends AroundClosure {
    public MarketEditPanel$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MarketEditPanel.clickShare_aroundBody0((MarketEditPanel) state[0], (JoinPoint) state[1]);
        return null;
    }
}
