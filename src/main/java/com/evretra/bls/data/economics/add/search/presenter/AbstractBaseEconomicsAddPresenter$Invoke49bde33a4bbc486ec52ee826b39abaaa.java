/*
 * Forwards an InvokeMethod call to the presenter's option-click method, passing the first argument
 * as an EconomicDataBean.
 */
package com.evretra.bls.data.economics.add.search.presenter;

import com.evretra.bls.data.entity.EconomicDataBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class AbstractBaseEconomicsAddPresenter$Invoke49bde33a4bbc486ec52ee826b39abaaa implements InvokeMethod {
  /**
   * proxyThis must be an AbstractBaseEconomicsAddPresenter and args[0] an EconomicDataBean or
   * null, else the casts throw ClassCastException.
   */
  @Override
  public Object invoke(Object proxyThis, Object[] args) {
    ((AbstractBaseEconomicsAddPresenter) proxyThis).v2pOnOptionClick$$46548fc7611b786f5be46ee6370f1669$$AndroidAOP((EconomicDataBean)args[0]);
    // Always returns null, whatever the forwarded call does.
    return null;
  }
}
