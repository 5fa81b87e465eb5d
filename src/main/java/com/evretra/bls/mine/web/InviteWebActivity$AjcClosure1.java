/*
 * AspectJ around closure for PreviewBack: run reads the activity and join point from state slots 0
 * and 1 and calls previewBackBody, returning null.
 */
package com.evretra.bls.mine.web;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InviteWebActivity$AjcClosure1 extends AroundClosure {
    public InviteWebActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        InviteWebActivity.previewBackBody((InviteWebActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
