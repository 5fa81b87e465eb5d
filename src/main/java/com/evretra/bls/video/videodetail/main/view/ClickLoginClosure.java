/*
 * Lets the fast-click aspect proceed with the login click: run unpacks the activity, clicked view
 * and join point from the closure state, in that order, and calls
 * VideoDetailActivity.clickLoginBody.
 */
package com.evretra.bls.video.videodetail.main.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickLoginClosure extends AroundClosure {
    public ClickLoginClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VideoDetailActivity.clickLoginBody((VideoDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
