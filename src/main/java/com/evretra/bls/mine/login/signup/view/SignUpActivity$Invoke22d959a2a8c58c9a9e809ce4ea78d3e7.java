/*
 * Lets an InvokeMethod caller run the named onClickFaceBook method on a SignUpActivity passed as
 * an Object.
 */
package com.evretra.bls.mine.login.signup.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class SignUpActivity$Invoke22d959a2a8c58c9a9e809ce4ea78d3e7 implements InvokeMethod {
  @Override
  public Object invoke(Object target,Object[] args) {
    ((SignUpActivity)target).onClickFaceBook$$c0ac236373d85f952a03a08a683ee98a$$AndroidAOP();
    return null;
  }
}
