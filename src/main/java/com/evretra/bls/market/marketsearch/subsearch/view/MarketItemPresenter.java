/*
 * Item presenter contract for market stock rows, with an optional collect hook that receives a
 * stock bean and an int.
 */
package com.evretra.bls.market.marketsearch.subsearch.view;

import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;
import com.evretra.bls.uilib.entity.BaseStockBean;

public interface MarketItemPresenter extends IItemPresenter<MarketStockDataBean> {
    /**
     * Empty by default, so implementers without a collect action need not override it.
     */
    default void collect(BaseStockBean baseStockBean, int i) {

    }
}
