/*
 * Wraps the body of jumpToFilter as an around closure; run passes state[0] as the fragment and
 * state[1] as the join point to jumpToFilterBody.
 */
package com.evretra.bls.maincontainer.search.history.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JumpToFilterClosure extends AroundClosure {
    public JumpToFilterClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HistoryFragment.jumpToFilterBody((HistoryFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
