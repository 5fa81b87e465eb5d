/*
 * Bridges the join point to FilterArrowView: invoke casts the target, runs its dialog method, and
 * returns null because that method is void.
 */
package com.evretra.bls.uilib.widget;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class FilterArrowView$Invokee66e6f1d8aa63867be2807dc71006194 implements InvokeMethod {
  @Override
  public Object invoke(Object target, Object[] args) {
    ((FilterArrowView)target).showSelectDialog$$0d64cb7e435ef798aece574d73a6bc29$$AndroidAOP();
    return null;
  }
}
