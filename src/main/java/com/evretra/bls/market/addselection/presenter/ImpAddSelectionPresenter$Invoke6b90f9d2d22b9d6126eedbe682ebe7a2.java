/*
 * Bridges InvokeMethod to ImpAddSelectionPresenter by casting the target object and the first
 * argument, then calling the presenter's option-click method with that MarketStockDataBean.
 */
package com.evretra.bls.market.addselection.presenter;

import com.evretra.bls.market.entity.MarketStockDataBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpAddSelectionPresenter$Invoke6b90f9d2d22b9d6126eedbe682ebe7a2 implements InvokeMethod {
        @Override
        public Object invoke(Object obj, Object[] args){
        ((ImpAddSelectionPresenter)obj).v2pOnOptionClick$$fa252abd225d4ab36cab3b56c5653af6$$AndroidAOP((MarketStockDataBean)args[0]);
        // Always yields null, whatever the presenter call returns.
        return null;
        }
        }
