/*
 * Adapts the presenter's item-click handler that takes an Object to InvokeMethod, passing the
 * first element of args through unchanged.
 */
package com.evretra.bls.data.economics.add.main.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpOptionalPresenter$Invoke9472abf6beaf6e31c62fa86e1022d029 implements InvokeMethod {
  @Override
  public Object invoke(Object joinPointThis, Object[] args) {
    ((ImpOptionalPresenter) joinPointThis).v2pOnClickItem$$2d8631aa9ba93cd36a5ee99c3bd97155$$AndroidAOP((Object) args[0]);
    return null;
  }
}
