/*
 * Forwards an InvokeMethod call to one click handler on ImpVipBottomMarketPresenter, passing a
 * MarketStockDataBean and always returning null.
 */
package com.evretra.bls.market.vipbottommarket.presenter;

import com.evretra.bls.market.entity.MarketStockDataBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVipBottomMarketPresenter$Invoke23e7eae547a4303554de16e9e10534dd implements InvokeMethod {
    public Object invoke(Object target, Object[] args) {
        ((ImpVipBottomMarketPresenter)target).v2pOnClickItem$$bbce7d9f11db93b489f7c21e3be32d2f$$AndroidAOP((MarketStockDataBean) args[0]);
        return null;
    }
}
