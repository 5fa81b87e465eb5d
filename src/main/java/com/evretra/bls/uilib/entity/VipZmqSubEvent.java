/*
 * Carries a list of strings and a boolean isSubscribe flag; the list is kept by reference, not
 * copied.
 */
package com.evretra.bls.uilib.entity;

import java.util.List;

public class VipZmqSubEvent {
    private List<String> subStrs;
    private boolean isSubscribe;

    public VipZmqSubEvent(List<String> subStrs, boolean isSubscribe) {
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
