/*
 * Event for a watchlist change: either one stock bean with an add or remove flag, or a remove-all
 * flag. Each constructor leaves the other form's fields at their defaults (null and false).
 */
package com.evretra.bls.market.event;

import com.evretra.bls.market.entity.MarketStockBaseBean;

public class MarketAddMySelectEvent {
    private MarketStockBaseBean bean;
    /**
     * true：增加；false：移除
     */
    private boolean isAdd;
    /**
     * 移除全部
     */
    private boolean isAll;

    public MarketAddMySelectEvent(MarketStockBaseBean bean, boolean isAdd) {
        this.bean = bean;
        this.isAdd = isAdd;
    }

    public MarketAddMySelectEvent(boolean isAll) {
        this.isAll = isAll;
    }

    public MarketStockBaseBean getBean() {
        return bean;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public boolean isAll() {
        return isAll;
    }
}
