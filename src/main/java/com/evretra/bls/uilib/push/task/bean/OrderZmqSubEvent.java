/*
 * A subscribe or unsubscribe request handled by OrderZeroManager.onZeroSubEvent. The one-argument
 * constructor leaves the topic list null.
 */
package com.evretra.bls.uilib.push.task.bean;

import java.util.List;

public class OrderZmqSubEvent {

    private List<String> subStrs;
    private boolean isSubscribe;

    public OrderZmqSubEvent(boolean isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public OrderZmqSubEvent(List<String> subStrs, boolean isSubscribe) {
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
