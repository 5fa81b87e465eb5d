/*
 * Lets the AndroidAOP library's InvokeMethod caller run ImpVideoMainPresenter's v2pOnVideoClick
 * AndroidAOP method on a given target with one VideoBean argument.
 */
package com.evretra.bls.video.videomain.presenter;

import com.evretra.bls.video.videomain.entity.VideoBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoMainPresenter$Invokef8abbc4c77e5d6ea0efcefc7e0f26c57 implements InvokeMethod {
    public ImpVideoMainPresenter$Invokef8abbc4c77e5d6ea0efcefc7e0f26c57() {
    }

    /**
     * Target must be an ImpVideoMainPresenter and args[0] a VideoBean, or a cast throws;
     * exceptions from the called method propagate unchanged.
     */
    public Object invoke(Object target, Object[] args) {
        ((ImpVideoMainPresenter)target).v2pOnVideoClick$$79ba36028de6a82b1b62c0c10c62c61b$$AndroidAOP((VideoBean)args[0]);
        return null;
    }
}
