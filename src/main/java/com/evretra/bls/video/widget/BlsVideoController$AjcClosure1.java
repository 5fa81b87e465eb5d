/*
 * Wraps the controller's click handling as an AspectJ around closure: run unpacks the stored state
 * (controller, clicked view, join point) and calls onClick_aroundBody0 with it, returning null.
 */
package com.evretra.bls.video.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BlsVideoController$AjcClosure1 extends AroundClosure {
    public BlsVideoController$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        BlsVideoController.onClick_aroundBody0((BlsVideoController) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
