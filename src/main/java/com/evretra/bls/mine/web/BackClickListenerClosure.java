/*
 * The fast-click advice runs this closure when it proceeds: run ignores its args, unpacks the
 * stored listener, view and join point, and calls BackClickListener.onClickBody.
 */
package com.evretra.bls.mine.web;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickListenerClosure extends AroundClosure {
    public BackClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackClickListener.onClickBody((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
