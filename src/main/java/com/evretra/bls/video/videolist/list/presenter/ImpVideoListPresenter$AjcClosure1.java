/*
 * Keeps the presenter, the clicked VideoBean and the JoinPoint in its state array, in that order.
 * When the fast-click aspect proceeds, run unpacks them and calls the presenter's real click body,
 * returning null because that body is void.
 */
package com.evretra.bls.video.videolist.list.presenter;

import com.evretra.bls.video.videomain.entity.VideoBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImpVideoListPresenter$AjcClosure1 extends AroundClosure {
    public ImpVideoListPresenter$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImpVideoListPresenter presenter = (ImpVideoListPresenter) state[0];
        VideoBean bean = (VideoBean) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        ImpVideoListPresenter.v2pOnVideoClick_aroundBody0(presenter, bean, joinPoint);
        return null;
    }
}
