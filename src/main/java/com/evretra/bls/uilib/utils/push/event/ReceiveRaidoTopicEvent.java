package com.evretra.bls.uilib.utils.push.event;

/**
 * A pushed radio topic (the data JSON of the push; may be null).
 */
public class ReceiveRaidoTopicEvent {

    private String data;

    public ReceiveRaidoTopicEvent() {
    }

    public ReceiveRaidoTopicEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

}
