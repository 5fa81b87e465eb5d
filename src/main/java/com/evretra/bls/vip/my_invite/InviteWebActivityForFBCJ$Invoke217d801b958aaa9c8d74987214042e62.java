/*
 * Adapter that the PreviewBack join point calls: it casts the target to InviteWebActivityForFBCJ,
 * runs the method body with no arguments and returns null.
 */
package com.evretra.bls.vip.my_invite;

public class InviteWebActivityForFBCJ$Invoke217d801b958aaa9c8d74987214042e62 implements com.flyjingfish.android_aop_annotation.utils.InvokeMethod {
  @Override
  public Object invoke(Object object, Object[] args) {
    InviteWebActivityForFBCJ viewHook=(InviteWebActivityForFBCJ)object;
    viewHook.PreviewBack$$7862ffc134af4c5d47bea9af3e69f66b$$AndroidAOP();
    return null;
  }
}
