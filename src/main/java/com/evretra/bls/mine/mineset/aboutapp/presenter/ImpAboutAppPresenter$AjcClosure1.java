/*
 * Around closure that unpacks the state array built in v2pClickItem, reading the presenter, item
 * name and join point in that order, then runs doClickItem and returns null because the click
 * handler is void.
 */
package com.evretra.bls.mine.mineset.aboutapp.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImpAboutAppPresenter$AjcClosure1 extends AroundClosure {
	public ImpAboutAppPresenter$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ImpAboutAppPresenter presenter = (ImpAboutAppPresenter) state[0];
		String name = (String) state[1];
		JoinPoint joinPoint = (JoinPoint) state[2];
		ImpAboutAppPresenter.doClickItem(presenter, name, joinPoint);
		return null;
	}
}
