/*
 * Adapter for a join point: invoke casts the target to VipSubscribeFragment and calls its
 * doSubscribe body, passing args[0] as the chosen MainSubscribeBean.StrategyList, then returns
 * null.
 */
package com.evretra.bls.vip.signal.main_subscribe.view;

import com.evretra.bls.uilib.entity.vip.MainSubscribeBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class VipSubscribeFragment$Invoke1edb3d08b8f765a1745b6dbabcdf5c54 implements InvokeMethod{
    @Override
    public Object invoke(Object joinPointObject, Object[] args) {
        ((VipSubscribeFragment) joinPointObject).doSubscribe$$e92ceff8058bf2f0d1dff8c5016f1bcd$$AndroidAOP((MainSubscribeBean.StrategyList) args[0]);
        return null;
    }
}
