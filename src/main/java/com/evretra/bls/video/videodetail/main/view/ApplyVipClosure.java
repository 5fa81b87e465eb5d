/*
 * Lets the fast-click aspect proceed with the VIP-apply action: run unpacks the activity and join
 * point stored in the closure state and calls VideoDetailActivity.startToApplyVipBody, returning
 * null.
 */
package com.evretra.bls.video.videodetail.main.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApplyVipClosure extends AroundClosure {
    public ApplyVipClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VideoDetailActivity.startToApplyVipBody((VideoDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
