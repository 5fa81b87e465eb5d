/*
 * Carries the fragment, the clicked view and the join point into the fast-click aspect, and when
 * run passes them to BasicsFragment.onClickBody.
 */
package com.evretra.bls.vip.forex.basics.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BasicsFragment.onClickBody((BasicsFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
