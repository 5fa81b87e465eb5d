/*
 * Lets the AndroidAOP library run HomeActivity's requirePermissionApi33 body on a target object;
 * the args array is ignored and null is returned.
 */
package com.evretra.bls.maincontainer.home.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class HomeActivity$Invoke696333921c3fdd516be31e25d256bb5e implements InvokeMethod {
  @Override
  public Object invoke(Object target, Object[] args) {
    ((HomeActivity)target).requirePermissionApi33$$12ed824386a2ae9ff962f6a19e538b28$$AndroidAOP();
    return null;
  }
}
