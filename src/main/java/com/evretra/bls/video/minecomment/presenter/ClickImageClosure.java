/*
 * AspectJ around-closure for the image click: when the fast-click aspect proceeds, run calls
 * clickImageBody with the presenter, image path and join point stored in state, in that order.
 */
package com.evretra.bls.video.minecomment.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickImageClosure extends AroundClosure {
    public ClickImageClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImpMineCommentPresenter.clickImageBody((ImpMineCommentPresenter) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
