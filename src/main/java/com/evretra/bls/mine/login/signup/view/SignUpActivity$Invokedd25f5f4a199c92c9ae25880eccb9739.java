/*
 * Forwards an InvokeMethod call to onClickGoogle on the SignUpActivity given as target, returning
 * null.
 */
package com.evretra.bls.mine.login.signup.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class SignUpActivity$Invokedd25f5f4a199c92c9ae25880eccb9739 implements InvokeMethod {
  @Override
  public Object invoke(Object target,Object[] args) {
    ((SignUpActivity)target).onClickGoogle$$c0ac236373d85f952a03a08a683ee98a$$AndroidAOP();
    return null;
  }
}
