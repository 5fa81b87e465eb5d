/*
 * Forwards a generic invoke call to one WebActivity method, ignoring args and always returning
 * null.
 */
package com.evretra.bls.mine.web;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class WebActivity$Invokecde90dcb4903bf956b1503f78cf1b327 implements InvokeMethod {

    @Override
    public Object invoke(Object me, Object[] args) {
        // A non-WebActivity receiver throws ClassCastException.
        WebActivity context = ((WebActivity)me);
        context.PreviewBack$$b995e1b83e58b71d287b7fa38a934008$$AndroidAOP();
        return null;
    }
}
