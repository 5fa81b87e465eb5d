/*
 * Holds the order type selected on the pending-order and position screen; it is fixed at
 * construction.
 */
package com.evretra.bls.data.market.pendandposition.main.entity;

/**
 * 挂单与持仓的当前选中
 */
public class PendCurrentSelect {

    private int orderType;

    public PendCurrentSelect(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderType() {
        return orderType;
    }
}
