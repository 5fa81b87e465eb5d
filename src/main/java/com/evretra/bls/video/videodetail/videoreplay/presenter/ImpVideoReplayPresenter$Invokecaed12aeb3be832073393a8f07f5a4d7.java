/*
 * Routes an InvokeMethod call to the presenter's replay click handler, casting args[0] to
 * ReplayBean and converting args[1] to an int, in that positional order.
 */
package com.evretra.bls.video.videodetail.videoreplay.presenter;

import com.evretra.bls.video.videodetail.videocomment.entity.ReplayBean;
import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoReplayPresenter$Invokecaed12aeb3be832073393a8f07f5a4d7 implements InvokeMethod {
  @Override
  public Object invoke(Object obj, Object[] args) {
    ((ImpVideoReplayPresenter)obj).v2pClickReplay$$5384425a5e9f00e8db683668e57041d2$$AndroidAOP(
        (ReplayBean)args[0],Conversions.intValue(args[1]));
    // Callers always receive null.
    return null;
  }
}
