package com.evretra.bls.market.entity;

public class OptionalMarketStockBean extends MarketStockValueBean {

    /**
     * 0-观望,1-推荐
     */
    private int recommendStock  = 1 ;

    /**
     * Only 0 means watch. Any other value, including the default 1, returns false.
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
}
