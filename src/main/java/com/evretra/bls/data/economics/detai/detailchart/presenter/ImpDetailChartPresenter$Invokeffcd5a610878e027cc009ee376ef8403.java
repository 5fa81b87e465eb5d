/*
 * Lets the AndroidAOP library run the presenter's start-time click method through its generic
 * InvokeMethod call.
 */
package com.evretra.bls.data.economics.detai.detailchart.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpDetailChartPresenter$Invokeffcd5a610878e027cc009ee376ef8403 implements InvokeMethod {
    /**
     * obj must be an ImpDetailChartPresenter, or the cast throws ClassCastException; args is never
     * read.
     */
    @Override
    public Object invoke(Object obj, Object[] args) {
        ((ImpDetailChartPresenter)obj).v2pOnClickStartTime$$cc9a133ef9f65ec8a684b2e73fdcf339$$AndroidAOP();
        return null;
    }
}
