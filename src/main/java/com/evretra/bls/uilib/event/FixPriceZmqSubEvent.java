/*
 * Holds a list of strings and a subscribe flag, both fixed at construction. getSubStrs hands back
 * the same list reference the constructor received, so later changes to the caller's list show
 * through.
 */
package com.evretra.bls.uilib.event;

import java.util.List;

public class FixPriceZmqSubEvent {
    private List<String> subStrs;
    private boolean isSubscribe;

    public FixPriceZmqSubEvent(List<String> subStrs, boolean isSubscribe) {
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
