/*
 * Lets an InvokeMethod caller run p2vOpenHelp$$ee12f114e98076e3d608a80dfed48b55$$AndroidAOP on a
 * MarketTargetActivity, casting the first argument to SciSettingModel.
 */
package com.evretra.bls.market.markettarget.view;

import com.evretra.bls.market.entity.SciSettingModel;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class MarketTargetActivity$Invoke385fe6bd0fad7ab77da1b1ed7c975c92
implements InvokeMethod {
    @Override
    public Object invoke(Object aopTarget, Object[] arguments) {
        ((MarketTargetActivity)((Object)aopTarget)).p2vOpenHelp$$ee12f114e98076e3d608a80dfed48b55$$AndroidAOP((SciSettingModel)arguments[0]);
        // Always yields null to the caller.
        return null;
    }
}
