/*
 * AspectJ around closure for v2pOnClickItem: it holds the presenter, the clicked bean and the join
 * point in that order, and run calls the real click body with them and returns null.
 */
package com.evretra.bls.market.vipbottommarket.presenter;

import com.evretra.bls.market.entity.MarketStockDataBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImpVipBottomMarketPresenter$AjcClosure1 extends AroundClosure {
    public ImpVipBottomMarketPresenter$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        ImpVipBottomMarketPresenter.v2pOnClickItem_aroundBody0((ImpVipBottomMarketPresenter)state[0], (MarketStockDataBean)state[1], (JoinPoint)state[2]);
        return null;
    }
}
