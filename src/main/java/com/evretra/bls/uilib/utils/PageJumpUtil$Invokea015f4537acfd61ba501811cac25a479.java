/*
 * Forwards an InvokeMethod call to a two-argument static PageJumpUtil method, converting args[0]
 * to a String and casting args[1]; null is returned.
 */
package com.evretra.bls.uilib.utils;

import com.evretra.bls.uilib.entity.vip.MainSubscribeBean;
import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class PageJumpUtil$Invokea015f4537acfd61ba501811cac25a479 implements InvokeMethod {
  public Object invoke(Object proxy, Object[] args) {
    // args needs at least two elements, and the cast throws ClassCastException if args[1] is a
    // non-null value of another type.
    PageJumpUtil.startPloyDetail$$dd38de90f5691a34ecbf9ba01fa98687$$AndroidAOP(Conversions.stringValue(args[0]), (MainSubscribeBean.StrategyList)args[1]);
    return null;
  }
}
