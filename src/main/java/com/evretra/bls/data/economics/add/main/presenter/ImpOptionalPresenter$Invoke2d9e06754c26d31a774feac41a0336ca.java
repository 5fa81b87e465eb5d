/*
 * Adapts the presenter's collect method to InvokeMethod, forwarding the first element of args as
 * the EconomicDataBean it needs.
 */
package com.evretra.bls.data.economics.add.main.presenter;

import com.evretra.bls.data.entity.EconomicDataBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpOptionalPresenter$Invoke2d9e06754c26d31a774feac41a0336ca implements InvokeMethod {
  @Override
  public Object invoke(Object joinPointThis, Object[] args) {
    ((ImpOptionalPresenter) joinPointThis).m2pCollect$$51b4bdb67b72521e3b59d374bb5e2fd4$$AndroidAOP((EconomicDataBean) args[0]);
    return null;
  }
}
