/*
 * Adapter that the clickShare join point calls: it converts args[0] to a String, passes it to the
 * share body on the cast activity and returns null, since the method is void.
 */
package com.evretra.bls.vip.my_invite;

public class InviteWebActivityForFBCJ$Invoke4f49857bea1d95ba8345f2140de93044 implements com.flyjingfish.android_aop_annotation.utils.InvokeMethod {
  @Override
  public Object invoke(Object object, Object[] args) {
    InviteWebActivityForFBCJ viewHook=(InviteWebActivityForFBCJ)object;
    String data;
    data = com.flyjingfish.android_aop_annotation.Conversions.stringValue(args[0]);
    viewHook.clickShare$$006ac8cbb888856ec5faf045a25ea823$$AndroidAOP(data);
    return null;
  }
}
