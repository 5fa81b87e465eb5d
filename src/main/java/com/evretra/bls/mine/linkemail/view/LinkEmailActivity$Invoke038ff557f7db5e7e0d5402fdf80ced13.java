/*
 * Lets InvokeMethod callers run one LinkEmailActivity method, casting the untyped target and
 * ignoring the parameters array.
 */
package com.evretra.bls.mine.linkemail.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class LinkEmailActivity$Invoke038ff557f7db5e7e0d5402fdf80ced13 implements InvokeMethod {

  @Override
  public Object invoke(Object target, Object[] parameters) {
    ((LinkEmailActivity) target).onClickCheckOut$$a0b0411c12fe29c43606b801982e1564$$AndroidAOP();
    // The forwarded method returns nothing, so null is the only result.
    return null;
  }
}
