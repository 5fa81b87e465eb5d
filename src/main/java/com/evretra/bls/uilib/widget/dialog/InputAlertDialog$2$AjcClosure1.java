/*
 * Holds a positive-button click listener, its view and its join point as AspectJ around-closure
 * state. run passes them to InputAlertDialog$2.onClick_aroundBody0.
 */
package com.evretra.bls.uilib.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InputAlertDialog$2$AjcClosure1 extends AroundClosure {
    public InputAlertDialog$2$AjcClosure1(Object[] object) {
        super(object);
    }

    public Object run(Object[] args) {
        InputAlertDialog$2.onClick_aroundBody0((InputAlertDialog$2) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
