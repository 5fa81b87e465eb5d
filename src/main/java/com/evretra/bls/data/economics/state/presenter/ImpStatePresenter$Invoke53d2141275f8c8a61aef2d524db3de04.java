/*
 * Implements InvokeMethod by casting the target to ImpStatePresenter and handing the first
 * argument, uncast, to its item-click method, always returning null.
 */
package com.evretra.bls.data.economics.state.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpStatePresenter$Invoke53d2141275f8c8a61aef2d524db3de04 implements InvokeMethod {
  @Override
  public Object invoke(Object obj, Object[] args) {
    ImpStatePresenter t = (ImpStatePresenter) obj;

    // An empty args array throws ArrayIndexOutOfBoundsException here.
    Object value = (Object) args[0];
    t.v2pOnClickItem$$f8a7f320286094ab05adabd46c219c99$$AndroidAOP(value);
    return null;
  }
}
