/*
 * Event object bundling a time, a symbol and a market type, all set once in the constructor and
 * read through getters.
 */
package com.evretra.bls.uilib.module.market.event;

/**
 * 市场指标：详情图表切换时，滚动市场指标到相应币对
 */
public class MarketMacroTimeChangeEvent {
    private long time;
    private String symbol;
    /**
     * Package-private, unlike the other two fields, so code in the same package can reach it
     * without the getter.
     */
    String marketType;


    public MarketMacroTimeChangeEvent(long time,String symbol,String marketType) {
        this.time = time;
        this.symbol=symbol;
        this.marketType=marketType;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getMarketType() {
        return marketType;
    }

    public long getTime() {
        return time;
    }


}
