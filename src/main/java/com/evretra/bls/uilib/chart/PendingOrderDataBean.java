/*
 * Holds one pending-order row as four strings (buy order, sell order, price, price range), set
 * once by the constructor and read back only through getters.
 */
package com.evretra.bls.uilib.chart;

public class PendingOrderDataBean
{
    private String price;
    private String priceRange;
    private String buyOrder;
    private String sellOrder;

    /**
     * Arguments come as buy, sell, price, range, not in field order; all four are strings, so
     * swapped arguments still compile.
     */
    public PendingOrderDataBean(String buyOrder, String sellOrder, String price, String priceRange) {
        this.buyOrder = buyOrder;
        this.price = price;
        this.sellOrder = sellOrder;
        this.priceRange = priceRange;
    }

    public String getBuyOrder() {
        return buyOrder;
    }

    public String getPrice() {
        return price;
    }

    public String getSellOrder() {
        return sellOrder;
    }

    public String getPriceRange() {
        return priceRange;
    }
}
