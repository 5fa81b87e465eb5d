/*
 * Lets the AndroidAOP join point in MarketDetailVipDialog run the click body: it casts the target
 * and calls startToApplyVip$$00117f9fa8d14485e14c1c627147a8f5$$AndroidAOP, which returns nothing,
 * so the result is null.
 */
package com.evretra.bls.market.widget;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class MarketDetailVipDialog$Invoke328c5cdba3667aa37e3784e524daa477 implements InvokeMethod {
	@Override
	public Object invoke(Object target, Object[] args) {
		((MarketDetailVipDialog)target).startToApplyVip$$00117f9fa8d14485e14c1c627147a8f5$$AndroidAOP();
		return null;
	}
}
