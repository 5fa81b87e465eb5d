/*
 * Around-closure for the privacy-agreement click: run unpacks the presenter and join point held in
 * state and calls chickPrivacyAgreementBody when the fast-click aspect proceeds.
 */
package com.evretra.bls.mine.base.baseeditphone.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChickPrivacyAgreementClosure extends AroundClosure {

    public ChickPrivacyAgreementClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImpBaseEditPhonePresenter.chickPrivacyAgreementBody((ImpBaseEditPhonePresenter) state[0], (JoinPoint) state[1]);
        return null;
    }
}
