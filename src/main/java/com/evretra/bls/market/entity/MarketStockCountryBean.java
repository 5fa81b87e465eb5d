/*
 * Read-only market entry with id, name and flag. There are no setters, so values come only from
 * deserialization or reflection.
 */
package com.evretra.bls.market.entity;

import java.io.Serializable;

public class MarketStockCountryBean implements Serializable {

    private String marketId;
    private String marketName;

    private String flag;

    public String getMarketId() {
        return marketId;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getFlag() {
        return flag;
    }
}
