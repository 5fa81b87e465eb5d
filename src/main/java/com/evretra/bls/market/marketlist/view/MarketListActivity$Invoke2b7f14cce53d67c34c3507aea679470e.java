/*
 * Routes a generic InvokeMethod call, given only a target and argument array, to
 * MarketListActivity's detail-opening method.
 */
package com.evretra.bls.market.marketlist.view;

import com.evretra.bls.market.entity.MarketStockDataBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class MarketListActivity$Invoke2b7f14cce53d67c34c3507aea679470e implements InvokeMethod {
    @Override
    public Object invoke(Object target, Object[] args) {
        ((MarketListActivity)target).p2vOpenDetail$$ac8fe8726a0ae22198c906fe69297f10$$AndroidAOP((MarketStockDataBean) args[0]);
        return null;
    }
}
