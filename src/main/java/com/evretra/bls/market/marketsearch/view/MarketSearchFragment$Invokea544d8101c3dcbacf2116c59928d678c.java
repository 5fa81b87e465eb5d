/*
 * Forwards an AndroidAOP proxied call to the search fragment's woven p2vOpenDetail body, casting
 * the proxied object and first argument.
 */
package com.evretra.bls.market.marketsearch.view;

import com.evretra.bls.market.entity.MarketStockDataBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class MarketSearchFragment$Invokea544d8101c3dcbacf2116c59928d678c implements InvokeMethod {
  @Override
  public Object invoke(Object proxyThisObject, Object[] args) {
      ((MarketSearchFragment)proxyThisObject).p2vOpenDetail$$f8a97a3b7bc86525fdc3cb7a60eef001$$AndroidAOP((MarketStockDataBean)args[0]);
    // Always returns null to the caller.
    return null;
  }
}
