/*
 * Wraps a MarketStockBaseBean as one adapter row whose layout is chosen by one of the TYPE_
 * constants, plus height, add, expand and more flags and an optional group title. The row type
 * defaults to TYPE_LIST and hasMore to true. getBaseBean creates an empty stock bean on first
 * access, so callers never get null. Equality delegates to that stock bean, which means rows match
 * by stockId.
 */
package com.evretra.bls.market.entity;

import java.io.Serializable;

public class MarketStockDataBean implements Serializable {
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_LIST = 1;
    public static final int TYPE_GRID = 2;
    public static final int TYPE_ADD = 3;
    public static final int TYPE_TITLE2 = 4;

    public static final int TYPE_BOTTOM = 5;

    private int height;
    private boolean isAdd;
    private int type = TYPE_LIST;
    private boolean isExpand;
    private String stockName;
    private String marketType;
    private boolean hasMore = true;
    private MarketStockBaseBean baseBean;


    public MarketStockDataBean() {
    }

    public MarketStockDataBean(MarketStockBaseBean baseBean) {
        this.setBaseBean(baseBean);
    }

    /**
     * A null group bean leaves stockName and marketType null and hasMore at its default true.
     * Otherwise hasMore is true only when showMore is 1.
     */
    public MarketStockDataBean(MarketStockTypeBean bean, MarketStockBaseBean baseBean, int type) {
        if (bean != null) {
            this.stockName = bean.getMainName();
            this.marketType = bean.getSubType();
            this.hasMore = bean.getShowMore() == 1;
        }
        this.baseBean = baseBean;
        this.type = type;
    }

    public MarketStockDataBean(int type) {
        this.type = type;
    }

    public MarketStockDataBean(MarketStockBaseBean baseBean, int type) {
        this.baseBean = baseBean;
        this.type = type;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getStockName() {
        return stockName;
    }

    public String getMarketType() {
        return marketType;
    }

    public void setMarketType(String marketType) {
        this.marketType = marketType;
    }

    /**
     * Lazily creates and keeps an empty bean, so even reads such as equals can change this row.
     */
    public MarketStockBaseBean getBaseBean() {
        if (baseBean == null) {
            setBaseBean(new MarketStockBaseBean());
        }
        return baseBean;
    }

    public void setBaseBean(MarketStockBaseBean baseBean) {
        this.baseBean = baseBean;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean more) {
        this.hasMore = more;
    }

    /**
     * Both rows' base beans compare by stockId. Two rows created with no base bean each get an
     * empty one whose stockId is null, and TextUtils.equals treats two nulls as equal, so those
     * rows are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MarketStockDataBean)) {
            return false;
        }
        return this.getBaseBean().equals(((MarketStockDataBean) obj).getBaseBean());
    }
}
