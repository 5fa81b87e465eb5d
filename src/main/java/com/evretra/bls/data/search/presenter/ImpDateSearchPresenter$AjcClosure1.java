/*
 * Wraps the item-click body as an AspectJ around-closure, so the click-limit aspect can run it by
 * proceeding.
 */
package com.evretra.bls.data.search.presenter;

import com.evretra.bls.uilib.module.macrodata.db.ImportantDataBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImpDateSearchPresenter$AjcClosure1 extends AroundClosure {

    public ImpDateSearchPresenter$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // v2pOnClickItem builds state as presenter, bean, then join point; these casts depend on
        // that order.
        Object[] state = (Object[]) this.state;
        ImpDateSearchPresenter.doOnClickItem((ImpDateSearchPresenter)state[0], (ImportantDataBean) state[1], (JoinPoint) state[2]);
        return null;
    }
}
