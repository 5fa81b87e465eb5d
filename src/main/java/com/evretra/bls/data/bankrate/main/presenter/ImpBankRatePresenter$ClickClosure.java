/*
 * Holds the arguments of one item click as an AspectJ around closure, so that when the click-limit
 * advice proceeds, run unpacks the presenter, bean and join point from state and calls
 * v2pOnClickItemBody.
 */
package com.evretra.bls.data.bankrate.main.presenter;

import com.evretra.bls.data.entity.BankRateDataBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImpBankRatePresenter$ClickClosure extends AroundClosure {
	 public ImpBankRatePresenter$ClickClosure(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		ImpBankRatePresenter.v2pOnClickItemBody((ImpBankRatePresenter) state[0],(BankRateDataBean) state[1],(JoinPoint) state[2]);
		return null;
	}
}
