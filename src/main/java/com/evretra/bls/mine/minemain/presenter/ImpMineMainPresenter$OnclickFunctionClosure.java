/*
 * Lets the fast-click aspect run ImpMineMainPresenter.onclickFunctionBody later: the constructor
 * stores the presenter, the tapped PersonalMsgBean and the join point at state[0..2], the order
 * v2pOnclickFunction packs them in.
 */
package com.evretra.bls.mine.minemain.presenter;

import com.evretra.bls.mine.minemain.entity.PersonalMsgBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImpMineMainPresenter$OnclickFunctionClosure extends AroundClosure {

    public ImpMineMainPresenter$OnclickFunctionClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImpMineMainPresenter.onclickFunctionBody((ImpMineMainPresenter) state[0],(PersonalMsgBean) state[1],(JoinPoint) state[2]);
        return null;
    }
}
