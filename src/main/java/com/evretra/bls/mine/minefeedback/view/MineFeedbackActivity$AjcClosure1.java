/*
 * Its state array holds the activity, the photo list and the join point, and run passes them in
 * that order to the activity's album-opening body.
 */
package com.evretra.bls.mine.minefeedback.view;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MineFeedbackActivity$AjcClosure1 extends AroundClosure {
    public MineFeedbackActivity$AjcClosure1(Object[] args) { super(args); }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MineFeedbackActivity.openUserHeadSelectActivity_aroundBody0((MineFeedbackActivity) state[0], (List) state[1], (JoinPoint) state[2]);
        return null;
    }
}
