/*
 * Closure handed to the fast-click aspect; run casts the OK listener, view and join point back out
 * of state, in the order onClick stored them, and calls handleOkClick.
 */
package com.evretra.bls.uilib.imagescrop.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OkClickClosure extends AroundClosure {
    public OkClickClosure (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        OkClickListener.handleOkClick((OkClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
