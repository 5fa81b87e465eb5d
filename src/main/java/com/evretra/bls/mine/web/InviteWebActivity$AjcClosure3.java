/*
 * AspectJ around closure for clickShare: run reads the activity, data string and join point from
 * state slots 0 to 2 and calls clickShareBody, returning null.
 */
package com.evretra.bls.mine.web;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InviteWebActivity$AjcClosure3 extends AroundClosure {
    public InviteWebActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        InviteWebActivity.clickShareBody((InviteWebActivity) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
