/*
 * Around-closure that the click aspect invokes to run the real click body. run unpacks the saved
 * state as target, view and join point, in the order BlsAlertDialog$2.onClick packed them, and
 * ignores its own argument.
 */
package com.evretra.bls.uilib.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BlsAlertDialog$2$AjcClosure1 extends AroundClosure {
    public BlsAlertDialog$2$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        BlsAlertDialog$2.onClick_aroundBody0((BlsAlertDialog$2) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
