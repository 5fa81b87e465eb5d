/*
 * Runs the end-time click handler of an AbstractBaseChartPresenter through the InvokeMethod
 * interface.
 */
package com.evretra.bls.data.bankrate.basechart.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class AbstractBaseChartPresenter$Invoke73ec601ef6ee395153f7b68bf75136a2 implements InvokeMethod {
    /**
     * fieldObject must be an AbstractBaseChartPresenter, or the cast throws ClassCastException;
     * args is unused.
     */
    @Override
    public Object invoke(Object fieldObject, Object[] args) {
        ((AbstractBaseChartPresenter)fieldObject).v2pOnClickEndTime$$54fe76d7cbfb0cdf7c4f23661da1127d$$AndroidAOP();
        return null;
    }
}
