/*
 * Closure through which the fast-click aspect runs the v2pOnCycleClick body: state holds the
 * presenter, the BannerBean and the join point, in that order, and run calls openBanner with them.
 */
package com.evretra.bls.video.videomain.presenter;

import com.evretra.bls.uilib.utils.banner.BannerBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImpVideoMainPresenter$AjcClosure5 extends AroundClosure {
    public ImpVideoMainPresenter$AjcClosure5(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        Object[] state = this.state;
        ImpVideoMainPresenter.openBanner((ImpVideoMainPresenter)state[0], (BannerBean)state[1], (JoinPoint)state[2]);
        return null;
    }
}
