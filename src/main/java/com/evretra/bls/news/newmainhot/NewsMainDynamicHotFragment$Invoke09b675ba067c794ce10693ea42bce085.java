/*
 * Lets the AndroidAOP library run one fragment method through the InvokeMethod interface: invoke
 * casts the target to NewsMainDynamicHotFragment and calls its PreviewOpenNewPage method.
 */
package com.evretra.bls.news.newmainhot;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class NewsMainDynamicHotFragment$Invoke09b675ba067c794ce10693ea42bce085 implements InvokeMethod {
  @Override
  public Object invoke(Object target, Object[] args) {
    ((NewsMainDynamicHotFragment)target).PreviewOpenNewPage$$d95786404ce545410f04907f7adef7e4$$AndroidAOP(Conversions.stringValue(args[0]));
    return null;
  }
}
