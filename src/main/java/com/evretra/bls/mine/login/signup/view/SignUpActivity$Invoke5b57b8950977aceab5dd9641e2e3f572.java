/*
 * Runs the onClickZalo method of the SignUpActivity given as target through the InvokeMethod
 * interface.
 */
package com.evretra.bls.mine.login.signup.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class SignUpActivity$Invoke5b57b8950977aceab5dd9641e2e3f572 implements InvokeMethod {
  @Override
  public Object invoke(Object target,Object[] args) {
    ((SignUpActivity)target).onClickZalo$$c0ac236373d85f952a03a08a683ee98a$$AndroidAOP();
    return null;
  }
}
