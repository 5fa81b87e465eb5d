/*
 * Wraps a detail click for AspectJ's around advice. The state array holds the presenter, the
 * message and the join point, and run() unpacks them in that order to call clickDetailBody and
 * return null.
 */
package com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.presenter;

import com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.entity.MessageBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImpMessageListPresenter$AjcClosure1 extends AroundClosure {

	public ImpMessageListPresenter$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = ((Object[]) this.state);
		ImpMessageListPresenter.clickDetailBody((ImpMessageListPresenter) state[0], (MessageBean) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
