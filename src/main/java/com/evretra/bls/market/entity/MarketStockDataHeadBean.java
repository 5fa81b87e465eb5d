/*
 * Same row model as MarketStockDataBean, tagged with StickyHeaderModel so the sticky-headers
 * widget treats it as a header. Each constructor only delegates.
 */
package com.evretra.bls.market.entity;

import com.evretra.bls.uilib.widget.stickyheaders.StickyHeaderModel;

public class MarketStockDataHeadBean extends MarketStockDataBean implements StickyHeaderModel {
    public MarketStockDataHeadBean() {
    }

    public MarketStockDataHeadBean(MarketStockBaseBean baseBean, int type) {
        super(baseBean, type);
    }

    public MarketStockDataHeadBean(MarketStockTypeBean bean, MarketStockBaseBean baseBean, int type) {
        super(bean, baseBean, type);
    }

}
