/*
 * Implements InvokeMethod by casting the target to EconomicDetailChartActivity and calling its
 * suffixed onClickApplyVip method, ignoring args and returning null.
 */
package com.evretra.bls.data.economics.detai.detailchart.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class EconomicDetailChartActivity$Invoke053c8f30ec8fa84894e5c80852b4a227 implements InvokeMethod{
  @Override
  public Object invoke(Object targetObject, Object[] args) {
    ((EconomicDetailChartActivity) targetObject).onClickApplyVip$$dc3192e08ae24cc72c3314bc590e4a30$$AndroidAOP();
    return null;
  }
}
