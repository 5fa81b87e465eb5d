/*
 * Adapts the AndroidAOP InvokeMethod callback to the presenter: it casts the target and the first
 * argument, calls the click body method, and returns null because that body is void.
 */
package com.evretra.bls.vip.klineformdetail.presenter;

import com.evretra.bls.vip.view.KLineFormBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpKLineFormDetailPresenter$Invoke80308c6b5d7a9881d0c0ba7e71de8b55 implements InvokeMethod {
  @Override
  public Object invoke(Object $this, Object[] args) {
    ((ImpKLineFormDetailPresenter) $this).v2pClickItem$$8e12c7d117eda7329c1faf0029b24f77$$AndroidAOP((KLineFormBean) args[0]);
    return null;
  }
}
