package com.evretra.bls.uilib.module.mine.event;

/**
 * An item (news or video id) was removed from the collection.
 */
public class CancelCollectEvent {

    private String id;

    public CancelCollectEvent() {
    }

    public CancelCollectEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

}
