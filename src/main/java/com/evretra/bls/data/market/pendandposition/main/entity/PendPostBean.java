/*
 * Serializable request body for pending-order and position queries. It holds a pair id, market
 * type and symbol, all fixed at construction with no setters.
 */
package com.evretra.bls.data.market.pendandposition.main.entity;

import java.io.Serializable;

/**
 * 挂单和持仓 请求的body
 */
public class PendPostBean implements Serializable {
    private int pairId;
    private String marketType;
    private String symbol;

    public PendPostBean(int pairId, String marketType, String symbol) {
        this.pairId = pairId;
        this.marketType = marketType;
        this.symbol = symbol;
    }

    public int getPairId() {
        return pairId;
    }

    public String getMarketType() {
        return marketType;
    }

    public String getSymbol() {
        return symbol;
    }
}
