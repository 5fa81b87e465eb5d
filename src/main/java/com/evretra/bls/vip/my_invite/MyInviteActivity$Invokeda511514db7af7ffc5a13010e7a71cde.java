/*
 * Lets the clickToInvite join point run the instance body: obj is cast to MyInviteActivity,
 * args[0] is passed through Conversions.stringValue, and null is returned for the void method.
 */
package com.evretra.bls.vip.my_invite;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class MyInviteActivity$Invokeda511514db7af7ffc5a13010e7a71cde implements InvokeMethod {

  @Override

  public Object invoke(Object obj, Object[] args) {
    ((MyInviteActivity) obj)

            .clickToInvite$$ef4592a85df3a4f18f07fca061364592$$AndroidAOP(
       Conversions.stringValue(args[0]));
    return null;
  }
}
