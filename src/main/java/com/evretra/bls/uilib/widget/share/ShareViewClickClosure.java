/*
 * Around-advice closure for ShareView clicks: run() takes the ShareView, the clicked View and the
 * JoinPoint from the state array built in ShareView.onClick, in that order, and calls
 * ShareView.onClickAroundBody with them.
 */
package com.evretra.bls.uilib.widget.share;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareViewClickClosure extends AroundClosure {
    public ShareViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The args passed to run are ignored; only the saved state is used.
        Object[] state = this.state;
        {
            ShareView shareView = (ShareView) state[0];
            View v = (View) state[1];
            ShareView.onClickAroundBody(shareView, v, (JoinPoint) state[2]);
        }
        return null;
    }
}
