/*
 * Lets AndroidAOP's InvokeMethod run jumpToFilter$$61ade5ea5bfb3a5e6d1690e08781e467$$AndroidAOP on
 * a MarketStockListFragment target, ignoring args entirely.
 */
package com.evretra.bls.market.marketmain.other.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class MarketStockListFragment$Invoke25297e99b9f22cae063bc1547fa9988c implements InvokeMethod {
	public MarketStockListFragment$Invoke25297e99b9f22cae063bc1547fa9988c() {}

	@Override
	public Object invoke(Object target, Object[] args) {
		((MarketStockListFragment) target).jumpToFilter$$61ade5ea5bfb3a5e6d1690e08781e467$$AndroidAOP();
		// The called method yields no value, so every call returns null.
		return null;
	}

}
