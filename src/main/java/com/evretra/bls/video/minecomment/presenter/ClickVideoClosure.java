/*
 * AspectJ around-closure for the video click: state holds the presenter, the boxed video id and
 * the join point, and run unboxes the id before calling clickVideoBody.
 */
package com.evretra.bls.video.minecomment.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ClickVideoClosure extends AroundClosure {
    public ClickVideoClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImpMineCommentPresenter.clickVideoBody((ImpMineCommentPresenter) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
