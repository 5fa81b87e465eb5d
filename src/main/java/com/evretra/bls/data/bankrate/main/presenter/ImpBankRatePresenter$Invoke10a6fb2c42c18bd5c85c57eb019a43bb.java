/*
 * Implements InvokeMethod so a caller holding only an Object and an argument array can call
 * ImpBankRatePresenter's click-item method directly.
 */
package com.evretra.bls.data.bankrate.main.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpBankRatePresenter$Invoke10a6fb2c42c18bd5c85c57eb019a43bb implements InvokeMethod {

    @Override
    public Object invoke(Object instance, Object[] args) {
        ImpBankRatePresenter targetInstance = (ImpBankRatePresenter) instance;
        // Only args[0] is read and passed untyped; any further elements are ignored.
        targetInstance.v2pOnClickItem$$71dd31930449e83b1b677bdc2697e98e$$AndroidAOP(args[0]);
        return null;
    }
}
