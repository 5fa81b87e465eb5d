/*
 * Adapts the InvokeMethod interface to InviteWebActivity's share handler: invoke casts the
 * receiver, converts args[0] to a String through Conversions, and returns null.
 */
package com.evretra.bls.mine.web;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class InviteWebActivity$Invokea22de2f70c703811630ce8fbb5662abc implements InvokeMethod {
  @Override
  public Object invoke(Object _this, Object[] args) {
    ((InviteWebActivity) (_this)).clickShare$$e4e8e8113627e39993ef2d8ad8c82cfe$$AndroidAOP((String) Conversions.stringValue(args[0]));
    return null;
  }
}
