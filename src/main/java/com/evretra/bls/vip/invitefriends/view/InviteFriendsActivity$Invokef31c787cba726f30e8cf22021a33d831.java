/*
 * Forwards an InvokeMethod call to the static openSelf method, ignoring the target and passing
 * args[0] as an Activity.
 */
package com.evretra.bls.vip.invitefriends.view;

import android.app.Activity;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class InviteFriendsActivity$Invokef31c787cba726f30e8cf22021a33d831 implements InvokeMethod {
  @Override
  public Object invoke(Object target, Object[] args) {
    // A non-Activity args[0] throws ClassCastException here.
    InviteFriendsActivity.openSelf$$763f2f0728d80cdad8c5441441db949e$$AndroidAOP((Activity)args[0]);
    return null;
  }
}
