/*
 * Closure that the fast-click aspect runs to go ahead with a span click: run reads the state array
 * in the order TextViewUtils$2.onClick built it (span, view, join point) and calls
 * onClick_aroundBody0, which invokes the listener.
 */
package com.evretra.bls.uilib.utils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TextViewUtils$2$AjcClosure1 extends AroundClosure {
    public TextViewUtils$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TextViewUtils$2.onClick_aroundBody0((TextViewUtils$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
