/*
 * Runs the positive button's click body once the click aspect proceeds, unpacking the listener,
 * view and join point from the closure's state.
 */
package com.galvenia.common.ui.dialog.business;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PositiveClickClosure extends AroundClosure{
    public PositiveClickClosure(Object[] state) { super(state); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indexes 0 to 2 must match the array that PositiveClickListener.onClick builds.
        PositiveClickListener.onClickBody((PositiveClickListener)state[0],(View) state[1],
                (JoinPoint)state[2]);
        return null;
    }
}
