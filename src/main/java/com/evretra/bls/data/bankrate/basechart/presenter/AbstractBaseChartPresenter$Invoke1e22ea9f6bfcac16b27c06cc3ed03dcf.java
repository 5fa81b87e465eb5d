/*
 * Runs the start-time click handler of an AbstractBaseChartPresenter through the InvokeMethod
 * interface.
 */
package com.evretra.bls.data.bankrate.basechart.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class AbstractBaseChartPresenter$Invoke1e22ea9f6bfcac16b27c06cc3ed03dcf implements InvokeMethod {
    @Override
    public Object invoke(Object fieldObject, Object[] args) {
        ((AbstractBaseChartPresenter)fieldObject).v2pOnClickStartTime$$54fe76d7cbfb0cdf7c4f23661da1127d$$AndroidAOP();
        // The args array is never read, and the result is always null.
        return null;
    }
}
