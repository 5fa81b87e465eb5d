/*
 * Read-only view of one notification. Nothing in the class sets its fields, so they are filled
 * only from outside by reflection, as a JSON parser does. Any field missing from the source keeps
 * its default: null, 0 or 0L.
 */
package com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.entity;

/**
 * One notification: text and optional image, what it links to (refType with refId, or link), language and time.
 */
public class MessageBean {
    /**
     * id and createTime are longs, so large server values fit without int overflow.
     */
    private long id;
    private int noticeType;
    private String title;
    private String content;
    private String img;
    private String link;
    /**
     * A refType of 0 is the default when the source omits it.
     */
    private int refType;
    private String refId;
    private int langId;
    private long createTime;

    public long getId() {
        return id;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public int getRefType() {
        return refType;
    }

    public String getRefId() {
        return refId;
    }

    public int getLangId() {
        return langId;
    }

    public long getCreateTime() {
        return createTime;
    }
}
