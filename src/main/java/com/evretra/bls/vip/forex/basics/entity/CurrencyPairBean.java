/*
 * Read-only record of one currency pair: market type, numeric id, name and symbol. It has no
 * setters, and the shown code creates it only through BLJsonUtils.fromJsonToList in
 * ImpBasicsModel.
 */
package com.evretra.bls.vip.forex.basics.entity;

public class CurrencyPairBean {

    private String marketType;
    private int pairId;
    private String pairName;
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
