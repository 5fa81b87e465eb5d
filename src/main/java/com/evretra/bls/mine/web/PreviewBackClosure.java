/*
 * The fast-click advice runs this closure when it proceeds: run ignores its args, unpacks the
 * stored activity and join point, and calls WebActivity.previewBackBody.
 */
package com.evretra.bls.mine.web;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PreviewBackClosure extends AroundClosure {
    public PreviewBackClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WebActivity.previewBackBody((WebActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
