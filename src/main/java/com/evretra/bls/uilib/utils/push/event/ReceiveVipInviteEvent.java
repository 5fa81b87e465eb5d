/*
 * Event holding the content and title of a pushed VIP invitation result. The two-argument
 * constructor sets both fields, and the empty constructor leaves them null.
 */
package com.evretra.bls.uilib.utils.push.event;

/**
 * A pushed VIP invitation result.
 */
public class ReceiveVipInviteEvent {

    private String content;
    public String title;

    public ReceiveVipInviteEvent() {
    }

    public ReceiveVipInviteEvent(String content, String title) {
        this.content = content;
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

}
