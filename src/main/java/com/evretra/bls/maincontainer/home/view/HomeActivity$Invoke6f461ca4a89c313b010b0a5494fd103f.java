/*
 * Lets the AndroidAOP library run HomeActivity's showFragment body on a target object, passing the
 * first two args as ints and returning null.
 */
package com.evretra.bls.maincontainer.home.view;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class HomeActivity$Invoke6f461ca4a89c313b010b0a5494fd103f implements InvokeMethod {
  @Override
  public Object invoke(Object target, Object[] args) {
    ((HomeActivity)target).showFragment$$f48fac42c26a33011eaf5ba67177c3ff$$AndroidAOP(Conversions.intValue(args[0]), Conversions.intValue(args[1]));
    return null;
  }
}
