/*
 * Serializable pair of small and big image strings for a news item, exposed only through getters;
 * toString prints both values in quotes, including a null value.
 */
package com.evretra.bls.market.entity;

import java.io.Serializable;

public class MarketNewsImageBean implements Serializable {

    private String small;
    private String big;

    @Override
    public String toString() {
        return "NewsImageBean{" +
                "small='" + small + '\'' +
                ", big='" + big + '\'' +
                '}';
    }

    public String getSmall() {
        return small;
    }

    public String getBig() {
        return big;
    }
}
