/*
 * Lets a caller run one no-argument method of ImpPendAndPositionPresenter on any target through
 * the InvokeMethod interface.
 */
package com.evretra.bls.data.market.pendandposition.main.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

/**
 * 自动生成InvokeMethod，请勿修改
 */
public class ImpPendAndPositionPresenter$Invoke1c41c5fabcb7cf887b04049f3116078c implements InvokeMethod {
  @Override
  public Object invoke(Object target, Object[] args) {
    ((ImpPendAndPositionPresenter)((ImpPendAndPositionPresenter)target)).v2pClickShare$$a2bd6283adbd840216656344572bf114$$AndroidAOP();
    return null;
  }
}
