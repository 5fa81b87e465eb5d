/*
 * Lets a caller holding only an Object and an InvokeMethod run BaseChartActivity's suffixed
 * onClickStartTime method, ignoring the argument array.
 */
package com.evretra.bls.vip.basechart.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class BaseChartActivity$Invokeea433c0bcd69624013b7516176f1d117 implements InvokeMethod {
  @Override
  public Object invoke(Object obj, Object[] objArr) {
    ((BaseChartActivity)obj).onClickStartTime$$1f9292f85dc323e539494058a21e04dc$$AndroidAOP();
    return null;
  }
}
