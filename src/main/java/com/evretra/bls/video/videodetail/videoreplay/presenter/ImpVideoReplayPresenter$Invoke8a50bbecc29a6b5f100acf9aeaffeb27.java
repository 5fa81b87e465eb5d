/*
 * Routes an InvokeMethod call to the presenter's bottom send-comment handler; args is not read
 * since the handler takes no parameters.
 */
package com.evretra.bls.video.videodetail.videoreplay.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoReplayPresenter$Invoke8a50bbecc29a6b5f100acf9aeaffeb27 implements InvokeMethod {
  @Override
  public Object invoke(Object obj, Object[] args) {
    ((ImpVideoReplayPresenter)obj).v2pClickBottomSendComment$$f48bff7b3de8b0e4211b32b972ecfcfb$$AndroidAOP();
    return null;
  }
}
