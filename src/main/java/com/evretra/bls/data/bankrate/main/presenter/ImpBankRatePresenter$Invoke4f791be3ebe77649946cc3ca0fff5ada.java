/*
 * Adapts the generic invoke(instance, args) call to the BankRateDataBean overload of
 * ImpBankRatePresenter's click-item method and always returns null.
 */
package com.evretra.bls.data.bankrate.main.presenter;

import com.evretra.bls.data.entity.BankRateDataBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpBankRatePresenter$Invoke4f791be3ebe77649946cc3ca0fff5ada implements InvokeMethod {

    @Override
    public Object invoke(Object instance, Object[] args) {
        ImpBankRatePresenter targetInstance = (ImpBankRatePresenter) instance;
        // The cast throws ClassCastException unless args[0] is a BankRateDataBean or null; a null
        // element is passed on as is.
        targetInstance.v2pOnClickItem$$4f2b90d3a03f94a65ff6bb1461d92b4a$$AndroidAOP((BankRateDataBean) args[0]);
        return null;
    }
}
