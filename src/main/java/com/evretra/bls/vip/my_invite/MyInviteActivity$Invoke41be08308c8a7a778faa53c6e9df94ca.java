/*
 * Adapts the InvokeMethod callback so the join point for openSelf can run the static body: obj is
 * ignored, args[0] is cast to Activity, and null is returned.
 */
package com.evretra.bls.vip.my_invite;

import android.app.Activity;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class MyInviteActivity$Invoke41be08308c8a7a778faa53c6e9df94ca implements InvokeMethod {
  public MyInviteActivity$Invoke41be08308c8a7a778faa53c6e9df94ca() {
  }

  @Override
  
  public Object invoke(Object obj, Object[] args) {
     MyInviteActivity.openSelf$$60dd62af9fd785ea5bc89a38651e9b21$$AndroidAOP(

            (Activity) args[0]);
    return null;
  }
}
