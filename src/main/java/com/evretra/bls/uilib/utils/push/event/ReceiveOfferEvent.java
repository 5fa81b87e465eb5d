/*
 * Event holding a pushed offer's id and message. Both are set only by the two-argument
 * constructor, since there are no setters; the empty constructor leaves them null.
 */
package com.evretra.bls.uilib.utils.push.event;

/**
 * A pushed offer for a symbol.
 */
public class ReceiveOfferEvent {

    private String id;
    private String message;

    public ReceiveOfferEvent() {
    }

    public ReceiveOfferEvent(String id, String message) {
        this.id = id;
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

}
