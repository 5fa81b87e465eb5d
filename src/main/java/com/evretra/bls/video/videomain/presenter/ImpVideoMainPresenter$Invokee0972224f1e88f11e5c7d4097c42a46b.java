/*
 * Lets the AndroidAOP library's InvokeMethod caller run ImpVideoMainPresenter's v2pOnCycleClick
 * AndroidAOP method on a given target with one BannerBean argument.
 */
package com.evretra.bls.video.videomain.presenter;

import com.evretra.bls.uilib.utils.banner.BannerBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoMainPresenter$Invokee0972224f1e88f11e5c7d4097c42a46b implements InvokeMethod {
    public ImpVideoMainPresenter$Invokee0972224f1e88f11e5c7d4097c42a46b() {
    }

    /**
     * Only args[0] is read, and it is cast to BannerBean; extra elements are ignored. The result
     * is null whatever the call does.
     */
    public Object invoke(Object target, Object[] args) {
        ((ImpVideoMainPresenter)target).v2pOnCycleClick$$319f3ba304b0283444c8e72028ec00d5$$AndroidAOP((BannerBean)args[0]);
        return null;
    }
}
