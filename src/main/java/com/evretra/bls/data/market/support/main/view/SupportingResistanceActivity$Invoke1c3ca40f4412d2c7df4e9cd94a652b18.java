/*
 * Implements InvokeMethod by casting the target to SupportingResistanceActivity and calling its
 * share-click method, ignoring args and returning null.
 */
package com.evretra.bls.data.market.support.main.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class SupportingResistanceActivity$Invoke1c3ca40f4412d2c7df4e9cd94a652b18 implements InvokeMethod {
  @Override
  public Object invoke(Object aThis, Object[] args) {
    ((SupportingResistanceActivity) aThis).onClickShare$$1879c19dae5c86e60f04d0624ec59598$$AndroidAOP();
    return null;
  }
}
