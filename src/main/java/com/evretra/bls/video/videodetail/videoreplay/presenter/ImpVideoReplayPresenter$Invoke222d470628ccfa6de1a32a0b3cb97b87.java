/*
 * Lets InvokeMethod callers reach the like-click handler of ImpVideoReplayPresenter: invoke casts
 * obj to the presenter and unpacks args by position as a boolean, a string, then three ints.
 */
package com.evretra.bls.video.videodetail.videoreplay.presenter;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoReplayPresenter$Invoke222d470628ccfa6de1a32a0b3cb97b87 implements InvokeMethod {
  @Override
  public Object invoke(Object obj, Object[] args) {
    ((ImpVideoReplayPresenter)obj).v2pClickLike$$14a91e9b6b37511c0836e77a13731b2b$$AndroidAOP(
        Conversions.booleanValue(args[0]),Conversions.stringValue(args[1]),Conversions.intValue(args[2]),Conversions.intValue(args[3]),Conversions.intValue(args[4]));
    return null;
  }
}
