/*
 * Closure the permission aspect proceeds through. run ignores its own args and calls
 * DownShare.shareDataImpl with the four values stored at construction, in the order share,
 * context, bean, join point. It returns null because the wrapped method is void.
 */
package com.evretra.bls.uilib.widget.share;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareDataClosure extends AroundClosure {
    public ShareDataClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DownShare.shareDataImpl((DownShare) state[0], (Context) state[1],
                (ShareBean) state[2],
                (JoinPoint) state[3]);
        return null;
    }
}
