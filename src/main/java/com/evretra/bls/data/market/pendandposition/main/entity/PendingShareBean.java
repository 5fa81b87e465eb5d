/*
 * Pair id and order type used for sharing pending-order or position data; toString prints both,
 * for example PendingShareBean{pairId=5, orderType=1}.
 */
package com.evretra.bls.data.market.pendandposition.main.entity;

public class PendingShareBean {

    private int pairId;
    private int orderType;

    @Override
    public String toString() {
        return "PendingShareBean{" +
                "pairId=" + pairId +
                ", orderType=" + orderType +
                '}';
    }

    public PendingShareBean(int pairId, int orderType) {
        this.pairId = pairId;
        this.orderType = orderType;
    }

    public int getPairId() {
        return pairId;
    }

    public int getOrderType() {
        return orderType;
    }
}
