/*
 * Maps one received push message to a row of the xUtils table NewsReceiveBean, keeping its tag,
 * content text and long timestamp.
 */
package com.evretra.bls.uilib.module.news.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One pushed news message as received, kept for the receive record (NewsRecordDao).
 */
@Table(name = "NewsReceiveBean")
public class NewsReceiveBean {

    /**
     * With autoGen true the database assigns id on insert, so new messages leave it unset at 0,
     * and two messages with the same content still get separate rows.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "tag")
    private String tag;
    @Column(name = "content")
    private String content;
    @Column(name = "timestamp")
    private long timestamp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
