/*
 * Lets AspectJ advice run the search click later: run unpacks the fragment and join point that
 * clickSearch packed into the state array and calls doClickSearch.
 */
package com.evretra.bls.video.videomain.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickSearchClosure extends AroundClosure {
    public ClickSearchClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        VideoMainFragment.doClickSearch((VideoMainFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
