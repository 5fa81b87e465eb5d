/*
 * Closure through which the fast-click aspect runs the v2pOnVideoClick body: state holds the
 * presenter, the VideoBean and the join point, in that order, and run calls openVideoDetail with
 * them.
 */
package com.evretra.bls.video.videomain.presenter;

import com.evretra.bls.video.videomain.entity.VideoBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImpVideoMainPresenter$AjcClosure3 extends AroundClosure {
    public ImpVideoMainPresenter$AjcClosure3(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        Object[] state = this.state;
        ImpVideoMainPresenter.openVideoDetail((ImpVideoMainPresenter)state[0], (VideoBean)state[1], (JoinPoint)state[2]);
        return null;
    }
}
