/*
 * Casts the target to NewsMainDynamicHotFragment and calls its no-argument PreviewLogin method;
 * args is ignored.
 */
package com.evretra.bls.news.newmainhot;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class NewsMainDynamicHotFragment$Invokef57ec9f7d650c2d6fae3ffcce059f4e6 implements InvokeMethod {
  @Override
  public Object invoke(Object target, Object[] args) {
    ((NewsMainDynamicHotFragment)target).PreviewLogin$$e76793205cf8cbca407f2cdef360dde2$$AndroidAOP();
    // The target method returns nothing, so the result is always null.
    return null;
  }
}
