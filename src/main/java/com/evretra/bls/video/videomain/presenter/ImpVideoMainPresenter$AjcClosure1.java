/*
 * Closure through which the fast-click aspect runs the v2pOnClickGetMore body: state holds the
 * presenter, the VideoMainBean and the join point, in that order, and run calls openVideoList with
 * them.
 */
package com.evretra.bls.video.videomain.presenter;

import com.evretra.bls.video.videomain.entity.VideoMainBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImpVideoMainPresenter$AjcClosure1 extends AroundClosure {
    public ImpVideoMainPresenter$AjcClosure1(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        Object[] state = this.state;
        ImpVideoMainPresenter.openVideoList((ImpVideoMainPresenter)state[0], (VideoMainBean)state[1], (JoinPoint)state[2]);
        return null;
    }
}
