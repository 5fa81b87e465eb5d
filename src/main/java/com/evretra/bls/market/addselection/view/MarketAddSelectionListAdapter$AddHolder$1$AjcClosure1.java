/*
 * AspectJ around closure that carries the listener, the clicked view and the join point in its
 * state array. When the aspect proceeds, it runs the real click body with them.
 */
package com.evretra.bls.market.addselection.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around closure that runs the click body on behalf of the aspect
public class MarketAddSelectionListAdapter$AddHolder$1$AjcClosure1 extends AroundClosure {
	public MarketAddSelectionListAdapter$AddHolder$1$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MarketAddSelectionListAdapter$AddHolder$1.onClickBody((MarketAddSelectionListAdapter$AddHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
