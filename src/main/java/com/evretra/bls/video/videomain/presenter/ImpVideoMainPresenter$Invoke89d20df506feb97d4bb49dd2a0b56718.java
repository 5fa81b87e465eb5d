/*
 * Lets the AndroidAOP library's InvokeMethod caller run ImpVideoMainPresenter's v2pOnClickGetMore
 * AndroidAOP method on a given target with one VideoMainBean argument.
 */
package com.evretra.bls.video.videomain.presenter;

import com.evretra.bls.video.videomain.entity.VideoMainBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoMainPresenter$Invoke89d20df506feb97d4bb49dd2a0b56718 implements InvokeMethod {
    public ImpVideoMainPresenter$Invoke89d20df506feb97d4bb49dd2a0b56718() {
    }

    /**
     * Target must be an ImpVideoMainPresenter and args[0] a VideoMainBean, or a cast throws; an
     * empty args array throws. Always returns null.
     */
    public Object invoke(Object target, Object[] args) {
        ((ImpVideoMainPresenter)target).v2pOnClickGetMore$$8738d0bd267505f2533db9e9286709c1$$AndroidAOP((VideoMainBean)args[0]);
        return null;
    }
}
