/*
 * Extends the stock quote bean with three list-item flags (recommend/watch state, pin-to-top state
 * and the total count of the list) and boolean helpers that test exact codes.
 */
package com.evretra.bls.market.entity;

public class OptionalMarketStockBean extends MarketStockValueBean {

    /**
     * 0-观望,1-推荐
     */
    private int recommendStock  = 1 ;

    /**
     * 1-置顶, 0-普通
     */
    private int topState;

    /**
     * 自选股总数 (列表里每一项都带)
     */
    private int totalCount;

    /**
     * True only for 0; any other value, including ones outside 0 and 1, counts as not watched.
     */
    public boolean isWatch() {
        return recommendStock==0;
    }


    /**
     * 0-观望,1-推荐
     */
    public int getRecommendStock() {
        return recommendStock;
    }

    public void setRecommendStock(int recommendStock) {
        this.recommendStock = recommendStock;
    }

    /**
     * Only 1 means pinned to the top.
     */
    public boolean isTop() {
        return topState == 1;
    }

    public int getTopState() {
        return topState;
    }

    public void setTopState(int topState) {
        this.topState = topState;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
