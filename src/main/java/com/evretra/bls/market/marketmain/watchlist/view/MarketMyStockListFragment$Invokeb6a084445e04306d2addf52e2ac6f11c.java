/*
 * Implements InvokeMethod by casting the target to MarketMyStockListFragment and passing the first
 * argument to its p2vOpenDetail$$f09ffd3f0fa6d9a30872a6a54915a353$$AndroidAOP method.
 */
package com.evretra.bls.market.marketmain.watchlist.view;

import com.evretra.bls.market.entity.MarketStockDataBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class MarketMyStockListFragment$Invokeb6a084445e04306d2addf52e2ac6f11c implements InvokeMethod {
    @Override
    public Object invoke(Object targetObject, Object[] args) {
        ((MarketMyStockListFragment) targetObject).p2vOpenDetail$$f09ffd3f0fa6d9a30872a6a54915a353$$AndroidAOP((MarketStockDataBean) args[0]);
        return null;
    }
}
