/*
 * Adapter for a join point: invoke casts the target to VipSubscribeFragment and calls its
 * checkSubscribe body with no arguments, then returns null.
 */
package com.evretra.bls.vip.signal.main_subscribe.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class VipSubscribeFragment$Invoke4696bfce4b40084c93f4506ae148cdf1 implements InvokeMethod{
    @Override
    public Object invoke(Object joinPointObject, Object[] args) {
        ((VipSubscribeFragment) joinPointObject).checkSubscribe$$10a3d4e6b957bd44dcd35ebce7e20bfd$$AndroidAOP();
        return null;
    }
}
