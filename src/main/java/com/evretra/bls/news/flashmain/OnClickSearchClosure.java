/*
 * Around-closure passed to the AopFastClickLimit advice; its state holds the fragment and join
 * point, and run, called when the advice proceeds, performs the search click.
 */
package com.evretra.bls.news.flashmain;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickSearchClosure extends AroundClosure {
    public OnClickSearchClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FlashMainFragment.onClickSearchAroundBody((FlashMainFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
