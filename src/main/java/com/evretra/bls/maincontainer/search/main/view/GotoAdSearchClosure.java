/*
 * Carries the activity and the join point as closure state. When the fast-click aspect proceeds,
 * run passes them to gotoAdSearchBody and returns null.
 */
package com.evretra.bls.maincontainer.search.main.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GotoAdSearchClosure extends AroundClosure {
    public GotoAdSearchClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = getState();
        SearchActivity.gotoAdSearchBody((SearchActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
