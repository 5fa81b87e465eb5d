/*
 * AspectJ around-closure whose run ignores its argument and calls ViewPageFragment.clickStartBody
 * with the fragment and join point stored in state slots 0 and 1.
 */
package com.evretra.bls.maincontainer.guide.viewpage.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickStartClosure extends AroundClosure {

    public ClickStartClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] args = this.state;
        ViewPageFragment.clickStartBody((ViewPageFragment) args[0], (JoinPoint) args[1]);
        return null;

    }
}
