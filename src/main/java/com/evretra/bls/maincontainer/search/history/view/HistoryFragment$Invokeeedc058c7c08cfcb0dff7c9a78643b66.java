/*
 * Implements the AndroidAOP InvokeMethod interface by casting target to HistoryFragment and
 * calling its jumpToFilter$$ad35d45e59f0e75aed3adc4b0849f5d6$$AndroidAOP method directly.
 */
package com.evretra.bls.maincontainer.search.history.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class HistoryFragment$Invokeeedc058c7c08cfcb0dff7c9a78643b66 implements InvokeMethod {
    @Override
    public Object invoke(Object target, Object[] args) {
        ((HistoryFragment) target).jumpToFilter$$ad35d45e59f0e75aed3adc4b0849f5d6$$AndroidAOP();
        // Always returns null, and args are ignored.
        return null;
    }
}
