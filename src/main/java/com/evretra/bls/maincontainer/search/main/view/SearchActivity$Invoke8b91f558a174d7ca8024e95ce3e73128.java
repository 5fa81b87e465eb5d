/*
 * Lets the AOP library run a SearchActivity's gotoAdSearch body through InvokeMethod; args are
 * ignored.
 */
package com.evretra.bls.maincontainer.search.main.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class SearchActivity$Invoke8b91f558a174d7ca8024e95ce3e73128 implements InvokeMethod {
  @Override
  public Object invoke(Object targetObject, Object[] args) {
    ((SearchActivity) targetObject).gotoAdSearch$$599df066a7fc2702fee26106b1ce20fd$$AndroidAOP();
    // Any result of the call is discarded, so callers always get null.
    return null;
  }
}
