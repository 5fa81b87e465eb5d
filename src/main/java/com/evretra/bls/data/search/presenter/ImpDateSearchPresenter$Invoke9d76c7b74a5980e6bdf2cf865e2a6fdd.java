/*
 * Lets callers reach ImpDateSearchPresenter's click-item handler through the InvokeMethod
 * interface by casting the target and passing on the first argument.
 */
package com.evretra.bls.data.search.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

/**
 * 用户项目下生成的class
 */
public class ImpDateSearchPresenter$Invoke9d76c7b74a5980e6bdf2cf865e2a6fdd implements InvokeMethod {
   public ImpDateSearchPresenter$Invoke9d76c7b74a5980e6bdf2cf865e2a6fdd (){}

   @Override
   public Object invoke(Object target,Object[] ps){
   ImpDateSearchPresenter  targetThis = (ImpDateSearchPresenter)target;
   // An empty ps array throws ArrayIndexOutOfBoundsException here, and any extra elements are
   // ignored.
   Object _p0; _p0 = ps[0];
     targetThis.v2pOnClickItem$$87e6275ba75aad45b5e5072ad7d43f9a$$AndroidAOP((Object)_p0);
   return null;
   }
}
