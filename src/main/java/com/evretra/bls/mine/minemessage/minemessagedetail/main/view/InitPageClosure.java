/*
 * Around-closure that, when proceeded, calls MineMessageDetailActivity.initPageImpl with the
 * activity and join point stored at state indexes 0 and 1.
 */
package com.evretra.bls.mine.minemessage.minemessagedetail.main.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InitPageClosure extends AroundClosure {
    public InitPageClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MineMessageDetailActivity.initPageImpl((MineMessageDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
