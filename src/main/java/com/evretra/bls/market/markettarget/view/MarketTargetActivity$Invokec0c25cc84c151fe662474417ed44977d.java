/*
 * Lets an InvokeMethod caller run p2vOpenTargetDatail on a MarketTargetActivity, passing
 * arguments[0] as SciSettingModel.
 */
package com.evretra.bls.market.markettarget.view;

import com.evretra.bls.market.entity.SciSettingModel;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class MarketTargetActivity$Invokec0c25cc84c151fe662474417ed44977d
implements InvokeMethod {
    /**
     * A target or first argument of the wrong type throws ClassCastException, and an empty array
     * throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public Object invoke(Object aopTarget, Object[] arguments) {
        ((MarketTargetActivity)((Object)aopTarget)).p2vOpenTargetDatail$$ee12f114e98076e3d608a80dfed48b55$$AndroidAOP((SciSettingModel)arguments[0]);
        return null;
    }
}
