/*
 * Implements InvokeMethod by casting the target to MarketMyStockListFragment and running its
 * p2vOpenAdd$$114a0ec3cfe4fe8c0535200da35fbc58$$AndroidAOP method, with args unused.
 */
package com.evretra.bls.market.marketmain.watchlist.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class MarketMyStockListFragment$Invoke22b952e86ca0cf5c1d33357f0b1e85c0 implements InvokeMethod {
    @Override
    public Object invoke(Object targetObject, Object[] args) {
        ((MarketMyStockListFragment) targetObject).p2vOpenAdd$$114a0ec3cfe4fe8c0535200da35fbc58$$AndroidAOP();
        // Any result is discarded, so callers always get null.
        return null;
    }
}
