/*
 * Bridges the join point's generic call to MainSignalFragment: it casts the target and the first
 * parameter to StrategyList, runs doSubscribe's body and returns null because that body is void.
 */
package com.evretra.bls.vip.signal.main_signal.view;

import com.evretra.bls.uilib.entity.vip.MainSubscribeBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class MainSignalFragment$Invokebbd6505eebb3ba1d2b543fb0b495dfdd implements InvokeMethod {
    @Override
    public Object invoke(Object target, Object[] params) {
        ((MainSignalFragment)target).doSubscribe$$5ce26ac107e113fb67d4980ad447b6e7$$AndroidAOP((MainSubscribeBean.StrategyList)params[0]);
        return null;
    }
}
