/*
 * Routes a generic InvokeMethod call to MarketListActivity's search-click method; args is ignored
 * and the result is always null.
 */
package com.evretra.bls.market.marketlist.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class MarketListActivity$Invokee631161f2c65bd0a08f6445d60a9d1a4 implements InvokeMethod {
    @Override
    public Object invoke(Object target, Object[] args) {
        ((MarketListActivity)target).onClickSearch$$bf4f70c8ec4454e25bebbbe49fb841da$$AndroidAOP();
        return null;
    }
}
