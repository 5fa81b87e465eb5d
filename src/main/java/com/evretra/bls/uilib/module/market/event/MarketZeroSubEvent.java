/*
 * Event carrying a list of strings and a flag saying whether they are to be subscribed.
 */
package com.evretra.bls.uilib.module.market.event;

import java.util.List;

public class MarketZeroSubEvent {

    private List<String> subStrs;
    private boolean isSubscribe;

    public MarketZeroSubEvent(List<String> subStrs, boolean isSubscribe) {
        // Keeps the caller's list reference, so later changes to that list show through
        // getSubStrs.
        this.subStrs = subStrs;
        this.isSubscribe = isSubscribe;
    }

    public List<String> getSubStrs() {
        return subStrs;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }
}
