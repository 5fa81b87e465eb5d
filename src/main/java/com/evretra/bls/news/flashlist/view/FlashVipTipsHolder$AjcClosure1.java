/*
 * Closure handed to the fast-click aspect; its run takes the holder and join point from its state
 * and performs toApplyVip_aroundBody0.
 */
package com.evretra.bls.news.flashlist.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FlashVipTipsHolder$AjcClosure1 extends AroundClosure {
    public FlashVipTipsHolder$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        FlashVipTipsHolder.toApplyVip_aroundBody0((FlashVipTipsHolder) closureState[0], (JoinPoint) closureState[1]);
        return null;
    }
}
