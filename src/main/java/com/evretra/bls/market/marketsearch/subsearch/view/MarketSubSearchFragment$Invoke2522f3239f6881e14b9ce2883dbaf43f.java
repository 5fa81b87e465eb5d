/*
 * Forwards an AndroidAOP proxied call to the sub-search fragment's woven openDetail body, casting
 * the proxied object and first argument.
 */
package com.evretra.bls.market.marketsearch.subsearch.view;

import com.evretra.bls.market.entity.MarketStockDataBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class MarketSubSearchFragment$Invoke2522f3239f6881e14b9ce2883dbaf43f implements InvokeMethod {
  @Override
  public Object invoke(Object proxyThisObject, Object[] args) {
      ((MarketSubSearchFragment)proxyThisObject).openDetail$$0fc88fe8f9659e7089f2ce5f3db0a629$$AndroidAOP((MarketStockDataBean)args[0]);
    // Always returns null, so no result reaches the caller.
    return null;
  }
}
