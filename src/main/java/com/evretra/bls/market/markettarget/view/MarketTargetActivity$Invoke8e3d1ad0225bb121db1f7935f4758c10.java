/*
 * Lets an InvokeMethod caller run the no-argument p2vOpenManager method on a MarketTargetActivity,
 * ignoring the arguments array.
 */
package com.evretra.bls.market.markettarget.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class MarketTargetActivity$Invoke8e3d1ad0225bb121db1f7935f4758c10
implements InvokeMethod {
    /**
     * A target of any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object aopTarget, Object[] arguments) {
        ((MarketTargetActivity)((Object)aopTarget)).p2vOpenManager$$cbe39426d874f7f5a79a493b4720b248$$AndroidAOP();
        return null;
    }
}
