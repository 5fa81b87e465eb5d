/*
 * Lets the AndroidAOP library run the presenter's end-time click method through its generic
 * InvokeMethod call.
 */
package com.evretra.bls.data.economics.detai.detailchart.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpDetailChartPresenter$Invoke9163a117e4ddc681371d9c0f66e2eb9a implements InvokeMethod {
    /**
     * obj must be an ImpDetailChartPresenter, or the cast throws ClassCastException; args is never
     * read.
     */
    @Override
    public Object invoke(Object obj, Object[] args) {
        ((ImpDetailChartPresenter)obj).v2pOnClickEndTime$$cc9a133ef9f65ec8a684b2e73fdcf339$$AndroidAOP();
        return null;
    }
}
