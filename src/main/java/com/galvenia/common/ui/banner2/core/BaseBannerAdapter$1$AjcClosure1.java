/*
 * Carries the listener, clicked view and join point in its state array, and when run passes them
 * in that order to BaseBannerAdapter$1.onClick_aroundBody0, returning null.
 */
package com.galvenia.common.ui.banner2.core;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseBannerAdapter$1$AjcClosure1 extends AroundClosure {
    public BaseBannerAdapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseBannerAdapter$1.onClick_aroundBody0((BaseBannerAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
