/*
 * Event carrying the newly chosen price-adjustment (reversion) mode as an int code, fixed at
 * construction.
 */
package com.evretra.bls.market.event;

/**
 * 复权变更
 */
public class MarketReversionChangeEvent {
    private final int reversion;

    public MarketReversionChangeEvent(int reversion) {
        this.reversion = reversion;
    }

    public int getReversion() {
        return reversion;
    }
}
