/*
 * Pairs a signal id with a follow flag, both set only through the two-argument constructor and
 * read through getters.
 */
package com.evretra.bls.uilib.event;

public class SignalFollowChangeEvent {
    private String signalId;
    private boolean follow;  //状态

    /**
     * Leaves signalId null and follow false.
     */
    public SignalFollowChangeEvent(){}

    public SignalFollowChangeEvent(String signalId, boolean follow) {
        this.signalId = signalId;
        this.follow = follow;
    }

    public String getSignalId() {
        return signalId;
    }

    public boolean isFollow() {
        return follow;
    }
}
