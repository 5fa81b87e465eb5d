/*
 * Adapts the presenter's item-click handler for an EconomicDataBean to InvokeMethod, forwarding
 * the first element of args.
 */
package com.evretra.bls.data.economics.add.main.presenter;

import com.evretra.bls.data.entity.EconomicDataBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpOptionalPresenter$Invoke50a5b90fe08eed1e112de832700034f5 implements InvokeMethod {
  @Override
  public Object invoke(Object joinPointThis, Object[] args) {
    ((ImpOptionalPresenter) joinPointThis).v2pOnClickItem$$51b4bdb67b72521e3b59d374bb5e2fd4$$AndroidAOP((EconomicDataBean) args[0]);
    // Always returns null, whatever the handler does.
    return null;
  }
}
