/*
 * Event object carrying one long time value, fixed at construction and read through getTime.
 */
package com.evretra.bls.uilib.module.market.event;

public class CaledarDateSelectEvent {
    private long time;

    public CaledarDateSelectEvent(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
