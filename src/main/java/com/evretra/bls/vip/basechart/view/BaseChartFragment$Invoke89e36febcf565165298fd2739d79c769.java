/*
 * Lets a caller holding only an Object and an InvokeMethod run BaseChartFragment's suffixed
 * onClickEndTime method, ignoring the argument array.
 */
package com.evretra.bls.vip.basechart.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class BaseChartFragment$Invoke89e36febcf565165298fd2739d79c769 implements InvokeMethod {
  @Override
  public Object invoke(Object obj, Object[] objArr) {
    ((BaseChartFragment)obj).onClickEndTime$$afa00156fbb8bcec851718eb798d4576$$AndroidAOP();
    return null;
  }
}
