/*
 * Passed to the click aspect as the proceed target: when run is invoked it unpacks the presenter,
 * title and join point captured by v2pClickItem and calls the body.
 */
package com.evretra.bls.mine.personaldetail.main.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImpPersonalDetailPresenterClickItemClosure extends AroundClosure {
    public ImpPersonalDetailPresenterClickItemClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The `args` parameter is ignored; the captured title is always used, and null is returned
        // because the body returns nothing.
        ImpPersonalDetailPresenter.v2pClickItemBody((ImpPersonalDetailPresenter) state[0], (String) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
