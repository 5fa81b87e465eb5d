/*
 * Lets a caller run one InviteFriendsActivity instance method without reflection: it casts the
 * target and converts args[0] to float before calling the method.
 */
package com.evretra.bls.vip.invitefriends.view;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class InviteFriendsActivity$Invoke0c1573311c736e8d3b7f93b95b54d960 implements InvokeMethod {
  @Override
  public Object invoke(Object target, Object[] args) {
    ((InviteFriendsActivity)target).clickToInvite$$97969972b91182033edd97d84d3eb3b2$$AndroidAOP(
        Conversions.floatValue(args[0]));
    // Always null, whatever the called method does.
    return null;
  }
}
