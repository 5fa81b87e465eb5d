package com.evretra.bls.uilib.event;

import android.text.TextUtils;

import com.evretra.bls.uilib.entity.market.MarketStockValueBean;

import java.util.List;

/**
 * 行情推送数据消息
 */
public class MarketReceiveDataEvent {
    private final boolean isFromPush;
    private List<MarketStockValueBean> beans;

    /**
     * @param isFromPush 是否只是一条推送的消息，false 表示有可能是首次获取消息，无连接
     */
    public MarketReceiveDataEvent(List<MarketStockValueBean> beans, boolean isFromPush) {
        // The list is stored as given. It may be null, and every lookup below treats null like an
        // empty list.
        this.beans = beans;
        this.isFromPush = isFromPush;
    }

    public boolean isFromPush() {
        return isFromPush;
    }

    public List<MarketStockValueBean> getBeans() {
        return beans;
    }

    /**
     * Returns null for a null or empty list.
     */
    public MarketStockValueBean getFirstBean() {
        return (beans == null || beans.isEmpty()) ? null : beans.get(0);
    }

    /**
     * Returns the first bean whose id matches, or null. A null or empty id never matches.
     */
    public MarketStockValueBean getBean(String stockId) {
        if (beans != null && !beans.isEmpty() && !TextUtils.isEmpty(stockId)) {
            for (MarketStockValueBean bean : beans) {
                if (stockId.equals(bean.getStockId())) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same match rule as getBean, but only reports whether a match exists.
     */
    public boolean containsId(String stockId) {
        if (beans != null && !beans.isEmpty() && !TextUtils.isEmpty(stockId)) {
            for (MarketStockValueBean bean : beans) {
                if (stockId.equals(bean.getStockId())) {
                    return true;
                }
            }
        }
        return false;
    }
}
