/*
 * Lets the login-check advice on v2pClickCollect proceed into collectAction, unpacking the
 * presenter from state slot 0 and the join point from slot 1; run ignores its arguments and
 * returns null.
 */
package com.evretra.bls.video.videodetail.videosummary.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImpVideoSummaryPresenter$CollectActionClosure extends AroundClosure {
    public ImpVideoSummaryPresenter$CollectActionClosure(Object[] state) {
        super(state);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImpVideoSummaryPresenter.collectAction((ImpVideoSummaryPresenter) state[0], (JoinPoint) state[1]);
        return null;
    }
}
