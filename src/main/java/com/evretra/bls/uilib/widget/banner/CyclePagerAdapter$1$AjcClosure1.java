/*
 * Carries the click listener, the clicked view and the join point in its state array, and when run
 * it calls the listener's click body and returns null.
 */
package com.evretra.bls.uilib.widget.banner;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CyclePagerAdapter$1$AjcClosure1 extends AroundClosure {
	public CyclePagerAdapter$1$AjcClosure1(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = ((Object[])this.state);
		CyclePagerAdapter$1.onClickBody((CyclePagerAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
