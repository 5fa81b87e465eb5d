/*
 * Lets the fast-click advice on v2pClickCollect proceed into collectWithLoginCheck, passing on the
 * presenter and join point held in state slots 0 and 1; run ignores its arguments and returns
 * null.
 */
package com.evretra.bls.video.videodetail.videosummary.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImpVideoSummaryPresenter$CollectLoginClosure extends AroundClosure {
    public ImpVideoSummaryPresenter$CollectLoginClosure(Object[] state) {
        super(state);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImpVideoSummaryPresenter.collectWithLoginCheck((ImpVideoSummaryPresenter) state[0], (JoinPoint) state[1]);
        return null;
    }
}
