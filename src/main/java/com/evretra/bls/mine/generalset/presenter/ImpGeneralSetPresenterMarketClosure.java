/*
 * Lets the aspect run the market click. The constructor's state array holds the presenter at index
 * 0 and the join point at index 1. run ignores its own argument, calls marketClickBody with these,
 * and returns null because the body is void.
 */
package com.evretra.bls.mine.generalset.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImpGeneralSetPresenterMarketClosure extends AroundClosure {
    public ImpGeneralSetPresenterMarketClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state =this.state;
        ImpGeneralSetPresenter that =(ImpGeneralSetPresenter)state[0];
        JoinPoint joinPoint =(JoinPoint )state[1];
        ImpGeneralSetPresenter.marketClickBody(that,joinPoint);
        return null;
    }
}
