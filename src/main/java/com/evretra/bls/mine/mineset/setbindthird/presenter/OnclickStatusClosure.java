/*
 * An around-closure that carries the presenter, boxed position, name and join point in its state
 * array. When the aspect proceeds, run unpacks them in that order to call v2pOnclickStatusBody.
 */
package com.evretra.bls.mine.mineset.setbindthird.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OnclickStatusClosure extends AroundClosure {
    public OnclickStatusClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        Object[] state = this.state;
        ImpSetBindThirdPresenter.v2pOnclickStatusBody((ImpSetBindThirdPresenter) state[0], Conversions.intValue(state[1]), (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
