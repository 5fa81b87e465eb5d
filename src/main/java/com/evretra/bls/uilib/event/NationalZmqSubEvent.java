/*
 * Holds a list of strings and a subscribe flag, both fixed at construction. getSubStrs returns the
 * very list object passed in, so edits made by the caller afterwards remain visible.
 */
package com.evretra.bls.uilib.event;

import java.util.List;

public class NationalZmqSubEvent {
    private List<String> subStrs;
    private boolean isSubscribe;

    public NationalZmqSubEvent(List<String> subStrs, boolean isSubscribe) {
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
