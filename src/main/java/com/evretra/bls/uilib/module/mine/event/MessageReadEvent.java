package com.evretra.bls.uilib.module.mine.event;

/**
 * Messages of a type were read; the unread counts should be reloaded.
 */
public class MessageReadEvent {

    private int type;

    public MessageReadEvent() {
    }

    public MessageReadEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
