/*
 * Routes an InvokeMethod call to the presenter's delete-comment handler, converting args[0] to a
 * string and args[1] and args[2] to ints by position.
 */
package com.evretra.bls.video.videodetail.videoreplay.presenter;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoReplayPresenter$Invoke897d599d8a46e8ab814fc8ec983d502f implements InvokeMethod {
  @Override
  public Object invoke(Object obj, Object[] args) {
    ((ImpVideoReplayPresenter)obj).v2pDeleteComment$$34fff98f77cf2fbb968698b4af3e9c49$$AndroidAOP(
        Conversions.stringValue(args[0]),Conversions.intValue(args[1]),Conversions.intValue(args[2]));
    // Callers always get null back.
    return null;
  }
}
