/*
 * Event that passes a pushed reply to a strategy question to its listeners as four strings: id,
 * title, content and type. Only the four-argument constructor sets them, since there are no
 * setters; the empty constructor leaves all four null.
 */
package com.evretra.bls.uilib.utils.push.event;

/**
 * A pushed reply to a strategy question.
 */
public class ReceiveVipPloyAskEvent {

    private String id;
    private String title;
    private String content;
    private String type;

    public ReceiveVipPloyAskEvent() {
    }

    public ReceiveVipPloyAskEvent(String id, String title, String content, String type) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

}
