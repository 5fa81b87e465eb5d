/*
 * Implements InvokeMethod so the activity's apply-VIP click method can be run through the same
 * invoke entry point.
 */
package com.evretra.bls.market.choicenewsdetail.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ChoiceNewsDetailActivity$Invokefbee5fc9f2af264b26a19ff7d18df13b implements InvokeMethod {

    @Override
    public Object invoke(Object target, Object[] args) {
        ((ChoiceNewsDetailActivity) target).onClickApplyVip$$2995a6564678ab9c23c75fff26209f70$$AndroidAOP();
        return null;
    }
}
