/*
 * Bridges the AOP join point to the presenter's click body: invoke casts the target, unboxes the
 * first argument to int, calls the body and returns null for void.
 */
package com.evretra.bls.news.collectnewslist.presenter;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpCollectNewsListPresenter$Invokefe82d2f566a75b437e536b03622b5d9e implements InvokeMethod {
   @Override
   public Object invoke(Object joinPoint, Object[] args) {
      ((ImpCollectNewsListPresenter)joinPoint).v2pOnClickItem$$f8dfb03f611d633e30139b658927addb$$AndroidAOP(Conversions.intValue(args[0]));
      return null;
   }
}
