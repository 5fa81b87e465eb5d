/*
 * Adapts SignUpActivity's no-argument onClickPhone method to the generic invoke(target, args) call
 * shape.
 */
package com.evretra.bls.mine.login.signup.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class SignUpActivity$Invoke264270080d54cf63b445d1f7dc7980e1 implements InvokeMethod {
  @Override
  public Object invoke(Object target,Object[] args) {
    ((SignUpActivity)target).onClickPhone$$c0ac236373d85f952a03a08a683ee98a$$AndroidAOP();
    // Returns null always, so callers get no result from the click handler.
    return null;
  }
}
