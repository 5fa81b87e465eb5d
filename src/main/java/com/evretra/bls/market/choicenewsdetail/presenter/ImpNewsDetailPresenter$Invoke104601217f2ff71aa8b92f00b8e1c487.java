package com.evretra.bls.market.choicenewsdetail.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

/**
 * Invokes the original share method for the AOP join point.
 */
public class ImpNewsDetailPresenter$Invoke104601217f2ff71aa8b92f00b8e1c487 implements InvokeMethod {

    /**
     * Casts the target to the presenter and runs the share body. The arguments are ignored, and it
     * always returns null.
     */
    @Override
    public Object invoke(Object o, Object[] objects) {
        ((com.evretra.bls.market.choicenewsdetail.presenter.ImpNewsDetailPresenter)o).v2pOnClickShare$$a8c57cb259ccab5b5a01fc233087ca12$$AndroidAOP();
        return null;
    }
}
