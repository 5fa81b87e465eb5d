/*
 * Lets the AndroidAOP library run the presenter's collect click method through its generic
 * InvokeMethod call.
 */
package com.evretra.bls.data.economics.detai.detailchart.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

/**
 * invoke needs obj to be an ImpDetailChartPresenter, or the cast throws ClassCastException.
 */
public class ImpDetailChartPresenter$Invokef871346acd8aa8300792a9ff1fc47d0b implements InvokeMethod {
    @Override
    public Object invoke(Object obj, Object[] args) {
        ((ImpDetailChartPresenter)obj).v2pClickCollect$$cc9a133ef9f65ec8a684b2e73fdcf339$$AndroidAOP();
        // Returns null after the call, and args is never read.
        return null;
    }
}
