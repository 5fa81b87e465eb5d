/*
 * Adapts InvokeMethod to MarketStockListFragment: invoke casts target to the fragment and args[0]
 * to MarketStockDataBean, then runs p2vOpenMore$$bcb19c7af7df9cf0cc920ccfc4d6e176$$AndroidAOP.
 */
package com.evretra.bls.market.marketmain.other.view;

import com.evretra.bls.market.entity.MarketStockDataBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class MarketStockListFragment$Invokec08532ddf0b6ac44ce0ae8f783377c75 implements InvokeMethod {
	public MarketStockListFragment$Invokec08532ddf0b6ac44ce0ae8f783377c75() {}

	@Override
	public Object invoke(Object target, Object[] args) {
		((MarketStockListFragment) target).p2vOpenMore$$bcb19c7af7df9cf0cc920ccfc4d6e176$$AndroidAOP((MarketStockDataBean) args[0]);
		// Nothing comes back from the call, so null is always returned.
		return null;
	}

}
