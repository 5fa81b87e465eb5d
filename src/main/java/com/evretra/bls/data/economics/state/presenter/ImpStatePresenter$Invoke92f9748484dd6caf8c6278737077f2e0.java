/*
 * Implements InvokeMethod for the EconomicDataBean variant of ImpStatePresenter's item-click
 * method, casting target and first argument before forwarding.
 */
package com.evretra.bls.data.economics.state.presenter;

import com.evretra.bls.data.entity.EconomicDataBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpStatePresenter$Invoke92f9748484dd6caf8c6278737077f2e0 implements InvokeMethod {
  @Override
  public Object invoke(Object obj, Object[] args) {
    ImpStatePresenter t = (ImpStatePresenter) obj;

    // A non-bean argument throws ClassCastException; null passes through unchanged.
    EconomicDataBean bean = (EconomicDataBean) args[0];
    t.v2pOnClickItem$$cdde1466244fd511d9e300e5885eb8b4$$AndroidAOP(bean);
    return null;
  }
}
