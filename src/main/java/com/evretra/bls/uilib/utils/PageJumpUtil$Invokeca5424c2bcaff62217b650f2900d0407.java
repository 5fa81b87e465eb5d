/*
 * Forwards an InvokeMethod call to a static PageJumpUtil method, passing args[0] converted to a
 * boolean by Conversions; proxy is ignored and null is returned.
 */
package com.evretra.bls.uilib.utils;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class PageJumpUtil$Invokeca5424c2bcaff62217b650f2900d0407 implements InvokeMethod {
  public Object invoke(Object proxy, Object[] args) {
    PageJumpUtil.startLinkEmail$$65faec3c2f78dbd160699bf718502377$$AndroidAOP(Conversions.booleanValue(args[0]));
    return null;
  }
}
