/*
 * Adapts a no-argument ImpOptionalPresenter action to the AOP library's InvokeMethod interface, so
 * the library can run it on a given presenter.
 */
package com.evretra.bls.data.economics.add.main.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpOptionalPresenter$Invoke2b7caca6aed14febc0f01cf8331acc04 implements InvokeMethod {
  @Override
  public Object invoke(Object joinPointThis, Object[] args) {
    ((ImpOptionalPresenter) joinPointThis).v2pOnClickAdd$$3b9d39e9892c48e539a2a7c21a1b7c1d$$AndroidAOP();
    // Always returns null, whatever the presenter method does.
    return null;
  }
}
