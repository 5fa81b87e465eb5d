/*
 * Routes an InvokeMethod call to the presenter's close-click handler; args is not read because the
 * handler takes no parameters.
 */
package com.evretra.bls.video.videodetail.videoreplay.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoReplayPresenter$Invokeb6fc72af2f2d1e7018df6a2e8212ba77 implements InvokeMethod {
  @Override
  public Object invoke(Object obj, Object[] args) {
    ((ImpVideoReplayPresenter)obj).v2pClickClose$$f48bff7b3de8b0e4211b32b972ecfcfb$$AndroidAOP();
    return null;
  }
}
