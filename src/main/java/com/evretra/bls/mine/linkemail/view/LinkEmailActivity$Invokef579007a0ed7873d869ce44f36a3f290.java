/*
 * Exposes a LinkEmailActivity method through InvokeMethod; invoke forwards the call to it and
 * returns null.
 */
package com.evretra.bls.mine.linkemail.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class LinkEmailActivity$Invokef579007a0ed7873d869ce44f36a3f290 implements InvokeMethod {

  @Override
  public Object invoke(Object target, Object[] parameters) {
    ((LinkEmailActivity) target).onClickClearEdit$$a0b0411c12fe29c43606b801982e1564$$AndroidAOP();
    return null;
  }
}
