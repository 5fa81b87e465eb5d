/*
 * Lets a caller holding only an Object and an InvokeMethod run BaseChartFragment's suffixed
 * onClickStartTime method, ignoring the argument array.
 */
package com.evretra.bls.vip.basechart.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class BaseChartFragment$Invoke4a88e2f5fa5db999d173ae8b5a80dbde implements InvokeMethod {
  @Override
  public Object invoke(Object obj, Object[] objArr) {
    ((BaseChartFragment)obj).onClickStartTime$$afa00156fbb8bcec851718eb798d4576$$AndroidAOP();
    return null;
  }
}
