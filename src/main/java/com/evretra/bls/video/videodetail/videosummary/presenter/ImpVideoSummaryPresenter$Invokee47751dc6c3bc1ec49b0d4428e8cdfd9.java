/*
 * Same adapter shape as the collect one, but routes invoke to the presenter's like-click method.
 */
package com.evretra.bls.video.videodetail.videosummary.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoSummaryPresenter$Invokee47751dc6c3bc1ec49b0d4428e8cdfd9 implements InvokeMethod {
  @Override
  public Object invoke(Object object, Object[] args) {
    ((ImpVideoSummaryPresenter)object).v2pClickLike$$a33546dba988d64ab594c97602afcf3b$$AndroidAOP();
    return null;
  }
}
