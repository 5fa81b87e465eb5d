/*
 * Wraps the presenter's video-click handler as an InvokeMethod, so a generic invoker can call it
 * with an untyped target and argument array.
 */
package com.evretra.bls.video.videolist.list.presenter;

import com.evretra.bls.video.videomain.entity.VideoBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoListPresenter$Invoke7259aa8246761aba5e0db68b48be5c76 implements InvokeMethod {
  @Override
  public Object invoke(Object obj, Object[] args) {
    ((ImpVideoListPresenter)obj).v2pOnVideoClick$$4bf57fa9458315ac655af0d3fef77b1c$$AndroidAOP((VideoBean)args[0]);
    return null;
  }
}
