/*
 * Lets the InvokeMethod interface call a PairRelativeActivity's generated onClickRefresh method
 * through a generic entry point.
 */
package com.evretra.bls.data.market.relative.main.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class PairRelativeActivity$Invokea3695096a700d08307d6387d5d6b59d6 implements InvokeMethod {
  @Override
  public Object invoke(Object obj, Object[] params) {
    ((PairRelativeActivity) obj).onClickRefresh$$a9e4367852565d3ac3e90c6327b07afc$$AndroidAOP();
    return null;
  }
}
