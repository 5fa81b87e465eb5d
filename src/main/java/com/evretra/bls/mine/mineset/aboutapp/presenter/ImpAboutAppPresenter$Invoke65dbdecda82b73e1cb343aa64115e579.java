/*
 * Forwards a generic reflective-style invoke to one ImpAboutAppPresenter method, passing the first
 * argument converted to a string.
 */
package com.evretra.bls.mine.mineset.aboutapp.presenter;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpAboutAppPresenter$Invoke65dbdecda82b73e1cb343aa64115e579 implements InvokeMethod {
    @Override
    public Object invoke(Object obj, Object[] params) {
        // A target that is not an ImpAboutAppPresenter throws ClassCastException here.
        final ImpAboutAppPresenter aboutAppPresenter = (ImpAboutAppPresenter) obj;
        // Only params[0] is read; any extra entries are ignored.
        aboutAppPresenter.v2pClickItem$$a9f8141b11c0618fff25be8aa9c31ac4$$AndroidAOP(Conversions.stringValue(params[0]));
        // Nothing from the call is kept, so callers always receive null.
        return null;
    }
}
