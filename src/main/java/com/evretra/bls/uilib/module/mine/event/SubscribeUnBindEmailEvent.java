package com.evretra.bls.uilib.module.mine.event;

/**
 * A subscription succeeded but no email is bound: content is the prompt to show.
 */
public class SubscribeUnBindEmailEvent {

    private String content;

    public SubscribeUnBindEmailEvent() {
    }

    public SubscribeUnBindEmailEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

}
