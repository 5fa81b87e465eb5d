/*
 * Adapts the InvokeMethod interface to a direct call of
 * v2pOnClickNewsTag$$f22e8e04b314f54b71988f8ec31ac325$$AndroidAOP on an ImpGeneralSetPresenter.
 */
package com.evretra.bls.mine.generalset.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpGeneralSetPresenter$Invoke2529927b4c1d9bd5b7472af4cce2060f implements InvokeMethod{
  /**
   * Ignores args and always returns null; an obj that is not an ImpGeneralSetPresenter makes the
   * cast throw ClassCastException.
   */
  public Object invoke(Object obj, Object[] args) {
    ((ImpGeneralSetPresenter)obj).v2pOnClickNewsTag$$f22e8e04b314f54b71988f8ec31ac325$$AndroidAOP();
    return null;
  }
}
