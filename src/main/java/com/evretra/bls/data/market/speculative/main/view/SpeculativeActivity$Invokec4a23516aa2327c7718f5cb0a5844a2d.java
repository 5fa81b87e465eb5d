/*
 * Lets SpeculativeActivity's refresh-click method be called on a target object through the
 * InvokeMethod interface.
 */
package com.evretra.bls.data.market.speculative.main.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class SpeculativeActivity$Invokec4a23516aa2327c7718f5cb0a5844a2d implements InvokeMethod {
  @Override
  public Object invoke(Object target, Object[] args) {
     ((SpeculativeActivity)target).onClickRefresh$$80030745a0f6f74a8900046c3b6a1201$$AndroidAOP();
     // Args are ignored and null is always returned; a non-SpeculativeActivity target makes the
     // cast throw ClassCastException.
     return null;
  }
}
