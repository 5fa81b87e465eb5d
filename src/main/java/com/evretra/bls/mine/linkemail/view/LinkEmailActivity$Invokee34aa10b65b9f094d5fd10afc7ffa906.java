/*
 * Wraps one no-argument LinkEmailActivity method behind InvokeMethod so it can be called through
 * an Object target.
 */
package com.evretra.bls.mine.linkemail.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class LinkEmailActivity$Invokee34aa10b65b9f094d5fd10afc7ffa906 implements InvokeMethod {

  @Override
  public Object invoke(Object target, Object[] parameters) {
    ((LinkEmailActivity) target).onClickGetCode$$a0b0411c12fe29c43606b801982e1564$$AndroidAOP();
    return null;
  }
}
