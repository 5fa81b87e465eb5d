/*
 * Read-only description of a currency pair or trading instrument: id, name, market type and
 * symbol, with no setters or constructor, so the values are filled in from outside.
 */
package com.evretra.bls.data.market.pendandposition.main.entity;

public class CurrencySwapBean {

    private int pairId;

    private String pairName;

    private String marketType;

    private String symbol;

    public String getMarketType() {
        return marketType;
    }

    public int getPairId() {
        return pairId;
    }

    public String getPairName() {
        return pairName;
    }

    public String getSymbol() {
        return symbol;
    }
}
