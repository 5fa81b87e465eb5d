/*
 * Turns a generic invoke call into a direct ImpMineFeedbackPresenter call, unpacking args into two
 * strings and a FeedbackTypeBean.
 */
package com.evretra.bls.mine.minefeedback.presenter;

import com.evretra.bls.mine.minefeedback.entity.FeedbackTypeBean;
import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpMineFeedbackPresenter$Invokec090ce41ff936122dcadd27dd1706d3c implements InvokeMethod {
  @Override
  public Object invoke(Object target, Object[] args) {
    ((ImpMineFeedbackPresenter)target).v2pOnClickFinish$$cbfa9319c9b0867d37018019553304bc$$AndroidAOP(Conversions.stringValue(args[0]), Conversions.stringValue(args[1]), (FeedbackTypeBean)args[2]);
    // Callers always get null.
    return null;
  }
}
