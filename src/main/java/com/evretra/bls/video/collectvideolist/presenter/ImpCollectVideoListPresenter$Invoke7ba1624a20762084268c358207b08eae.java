/*
 * Forwards a generic InvokeMethod call to the presenter's
 * v2pOnVideoClick$$7751fe8025c82de3239e5b7816f8de3c$$AndroidAOP method, treating args[0] as the
 * VideoBean.
 */
package com.evretra.bls.video.collectvideolist.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpCollectVideoListPresenter$Invoke7ba1624a20762084268c358207b08eae
        implements InvokeMethod {
    @Override
    public Object invoke(Object target, Object[] args) {
        ((com.evretra.bls.video.collectvideolist.presenter.ImpCollectVideoListPresenter) target).v2pOnVideoClick$$7751fe8025c82de3239e5b7816f8de3c$$AndroidAOP(((com.evretra.bls.video.videomain.entity.VideoBean)args[0]));
        // Any result of the call is dropped, so callers always get null.
        return null;
    }
}
