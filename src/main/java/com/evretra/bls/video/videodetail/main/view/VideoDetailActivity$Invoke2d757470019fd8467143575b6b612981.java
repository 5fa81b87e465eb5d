/*
 * Lets code that holds only Object references run startToApplyVip on a VideoDetailActivity through
 * the AndroidAOP InvokeMethod interface.
 */
package com.evretra.bls.video.videodetail.main.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class VideoDetailActivity$Invoke2d757470019fd8467143575b6b612981 implements InvokeMethod {
    @Override
    public Object invoke(Object target, Object[] args) {
        ((VideoDetailActivity)target).startToApplyVip$$aea1bf321c3a60c93fd8ec9c9eac17b5$$AndroidAOP();
        return null;
    }
}
