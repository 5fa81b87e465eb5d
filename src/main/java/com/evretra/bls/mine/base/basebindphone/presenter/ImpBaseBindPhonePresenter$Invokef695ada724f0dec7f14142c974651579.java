/*
 * Lets AndroidAOP call a presenter method through InvokeMethod by casting realThis and ignoring
 * args.
 */
package com.evretra.bls.mine.base.basebindphone.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpBaseBindPhonePresenter$Invokef695ada724f0dec7f14142c974651579 implements InvokeMethod {
  @Override
  public Object invoke(Object realThis, Object[] args) {
    ((ImpBaseBindPhonePresenter) realThis).v2pClickSelectCountry$$f5f3ec16f34b04a4b17c65d9e5f475a5$$AndroidAOP();
    // Always yields null.
    return null;
  }
}
