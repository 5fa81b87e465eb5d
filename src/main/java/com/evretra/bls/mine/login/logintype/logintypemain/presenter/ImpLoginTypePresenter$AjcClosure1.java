/*
 * Wraps the presenter's v2pCheckLoginType body as an AspectJ around closure, so that the advice
 * can run that body by proceeding.
 */
package com.evretra.bls.mine.login.logintype.logintypemain.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImpLoginTypePresenter$AjcClosure1 extends AroundClosure {
    public ImpLoginTypePresenter$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot order must match the state array built in v2pCheckLoginType: the presenter is in
        // slot 0 and the join point in slot 1.
        JoinPoint joinPoint = (JoinPoint) state[1];
        ImpLoginTypePresenter.v2pCheckLoginType_aroundBody0((ImpLoginTypePresenter) state[0], joinPoint);

        // Returns null because the wrapped method is void.
        return null;
    }
}
