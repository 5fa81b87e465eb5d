/*
 * Lets the fast-click aspect run ImpMineMainPresenter.enterPersonalBody later: the constructor
 * stores the presenter at state[0] and the join point at state[1], the order v2pEnterPersonal
 * packs them in.
 */
package com.evretra.bls.mine.minemain.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImpMineMainPresenter$EnterPersonalClosure extends AroundClosure {

    public ImpMineMainPresenter$EnterPersonalClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImpMineMainPresenter.enterPersonalBody((ImpMineMainPresenter) state[0],(JoinPoint) state[1]);
        return null;
    }
}
