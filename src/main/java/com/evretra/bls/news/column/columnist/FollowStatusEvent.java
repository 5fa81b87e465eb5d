/*
 * Carries a column's id and its new follow status as one event.
 */
package com.evretra.bls.news.column.columnist;

public class FollowStatusEvent {
    public String id;
    public int followStatus;

    public FollowStatusEvent(String id, int status) {
        this.id = id;
        this.followStatus = status;
    }
}
