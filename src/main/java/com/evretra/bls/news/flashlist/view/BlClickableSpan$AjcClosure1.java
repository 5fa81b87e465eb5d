/*
 * AspectJ around-closure whose run method ignores its argument and calls
 * BlClickableSpan.onClick_aroundBody0 with the state array in the fixed order span, clicked view,
 * join point, then returns null; the casts depend on that order.
 */
package com.evretra.bls.news.flashlist.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * @Description: Aspectj代理类
 */
public class BlClickableSpan$AjcClosure1 extends AroundClosure {

    public BlClickableSpan$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BlClickableSpan.onClick_aroundBody0((BlClickableSpan) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
