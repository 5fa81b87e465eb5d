/*
 * Bundles a strategy id, update time, time zone, strategy type, advice text and a SignalBean into
 * public, writable fields. The constructor takes them in that order, so swapping two of the five
 * String arguments still compiles.
 */
package com.evretra.bls.uilib.utils.push.event;

import com.evretra.bls.uilib.entity.SignalBean;

public class NewSignalEvent {
    public String strategyId;
    public String updateTime;
    public String timeZone;
    public String strategyType;
    public String advice;
    public SignalBean signal;

    public NewSignalEvent(String strategyId, String updateTime, String timeZone, String strategyType, String advice, SignalBean signal) {
        this.strategyId = strategyId;
        this.updateTime = updateTime;
        this.timeZone = timeZone;
        this.strategyType = strategyType;
        this.advice = advice;
        this.signal = signal;
    }
}
