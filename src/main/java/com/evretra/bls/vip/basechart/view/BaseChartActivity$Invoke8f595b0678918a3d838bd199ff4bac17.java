/*
 * Lets a caller holding only an Object and an InvokeMethod run BaseChartActivity's suffixed
 * onClickEndTime method, ignoring the argument array.
 */
package com.evretra.bls.vip.basechart.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class BaseChartActivity$Invoke8f595b0678918a3d838bd199ff4bac17 implements InvokeMethod {
  @Override
  public Object invoke(Object obj, Object[] objArr) {
    ((BaseChartActivity)obj).onClickEndTime$$1f9292f85dc323e539494058a21e04dc$$AndroidAOP();
    return null;
  }
}
