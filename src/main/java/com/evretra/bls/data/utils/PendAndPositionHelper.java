/*
 * Keeps the pending-and-position screen's chosen pair id and order type in one shared instance, so
 * the choice outlives any single screen.
 */
package com.evretra.bls.data.utils;

public class PendAndPositionHelper {

    /**
     * These stay -1 and 1 respectively until a setter replaces them.
     */
    private int pendAndPositionPairId = -1;
    private int pendAndPositionOrderType = 1;

    private static PendAndPositionHelper uniqueInstance = null;

    public static PendAndPositionHelper getInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new PendAndPositionHelper();
        }
        return uniqueInstance;
    }

    public int getPendAndPositionPairId() {
        return pendAndPositionPairId;
    }

    public void setPendAndPositionPairId(int pendAndPositionPairId) {
        this.pendAndPositionPairId = pendAndPositionPairId;
    }

    public int getPendAndPositionOrderType() {
        return pendAndPositionOrderType;
    }

    public void setPendAndPositionOrderType(int pendAndPositionOrderType) {
        this.pendAndPositionOrderType = pendAndPositionOrderType;
    }
}
