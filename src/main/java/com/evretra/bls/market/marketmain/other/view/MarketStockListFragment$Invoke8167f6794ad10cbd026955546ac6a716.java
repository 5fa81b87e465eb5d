/*
 * Adapts InvokeMethod to MarketStockListFragment: invoke casts target to the fragment and args[0]
 * to MarketStockDataBean, then runs p2vOpenDetail$$bcb19c7af7df9cf0cc920ccfc4d6e176$$AndroidAOP.
 */
package com.evretra.bls.market.marketmain.other.view;

import com.evretra.bls.market.entity.MarketStockDataBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class MarketStockListFragment$Invoke8167f6794ad10cbd026955546ac6a716 implements InvokeMethod {
	public MarketStockListFragment$Invoke8167f6794ad10cbd026955546ac6a716() {}

	@Override
	public Object invoke(Object target, Object[] args) {
		((MarketStockListFragment) target).p2vOpenDetail$$bcb19c7af7df9cf0cc920ccfc4d6e176$$AndroidAOP((MarketStockDataBean) args[0]);
		return null;
	}

}
