/*
 * Forwards an InvokeMethod call to a static PageJumpUtil method, passing args[0] converted to a
 * String; proxy is ignored and null is returned.
 */
package com.evretra.bls.uilib.utils;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class PageJumpUtil$Invoke7ff078322df53cbbc411b248431c0c89 implements InvokeMethod {
  public Object invoke(Object proxy, Object[] args) {
    PageJumpUtil.startBullPloyDetail$$a6f5af91c8a76cd7a73c859378332750$$AndroidAOP(Conversions.stringValue(args[0]));
    return null;
  }
}
