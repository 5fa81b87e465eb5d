/*
 * Exposes ImpVideoSummaryPresenter's collect-click method through the InvokeMethod interface, so
 * it can be run by one generic invoke call.
 */
package com.evretra.bls.video.videodetail.videosummary.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoSummaryPresenter$Invokeddeff3dd21e8ba5865f8adc618286461 implements InvokeMethod {
  @Override
  public Object invoke(Object object, Object[] args) {
    ((ImpVideoSummaryPresenter)object).v2pClickCollect$$a33546dba988d64ab594c97602afcf3b$$AndroidAOP();
    return null;
  }
}
