/*
 * Adapts the InvokeMethod interface to InviteWebActivity's back-preview handler, which takes no
 * arguments, so args is ignored and null returned.
 */
package com.evretra.bls.mine.web;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class InviteWebActivity$Invokedf14c55bb95aba877176b5c2f57f81ec implements InvokeMethod {
  @Override
  public Object invoke(Object _this, Object[] args) {
    ((InviteWebActivity) (_this)).PreviewBack$$caa9d663b706a768c988ef109cb16a83$$AndroidAOP();
    return null;
  }
}
