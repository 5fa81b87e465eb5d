/*
 * Wraps an image click for AspectJ's around advice. run() unpacks the presenter, image string,
 * view and join point from the state array, in the order the presenter packed them, and returns
 * null.
 */
package com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImpMessageListPresenter$AjcClosure3 extends AroundClosure {

	public ImpMessageListPresenter$AjcClosure3(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = ((Object[]) this.state);
		ImpMessageListPresenter.clickImageBody((ImpMessageListPresenter) state[0], (String) state[1],
				(View) state[2], (JoinPoint) state[3]);
		return null;
	}
}
