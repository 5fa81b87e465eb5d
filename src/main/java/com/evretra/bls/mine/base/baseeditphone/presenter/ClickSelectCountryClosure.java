/*
 * Around-closure for the country-selection click: run unpacks the presenter and join point held in
 * state and calls clickSelectCountryBody when the fast-click aspect proceeds.
 */
package com.evretra.bls.mine.base.baseeditphone.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickSelectCountryClosure extends AroundClosure {

    public ClickSelectCountryClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImpBaseEditPhonePresenter.clickSelectCountryBody((ImpBaseEditPhonePresenter) state[0], (JoinPoint) state[1]);
        return null;
    }

}
