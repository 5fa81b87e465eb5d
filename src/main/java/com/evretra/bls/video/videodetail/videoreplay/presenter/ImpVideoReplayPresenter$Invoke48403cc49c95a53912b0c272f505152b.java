/*
 * Routes an InvokeMethod call to the presenter's bottom-comment click handler; args is not read
 * because the handler takes no parameters.
 */
package com.evretra.bls.video.videodetail.videoreplay.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoReplayPresenter$Invoke48403cc49c95a53912b0c272f505152b implements InvokeMethod {
  @Override
  public Object invoke(Object obj, Object[] args) {
    ((ImpVideoReplayPresenter)obj).v2pClickBottomComment$$f48bff7b3de8b0e4211b32b972ecfcfb$$AndroidAOP();
    return null;
  }
}
