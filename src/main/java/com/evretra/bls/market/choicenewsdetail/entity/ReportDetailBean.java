/*
 * Holds one research report's detail; the class offers getters only, so nothing in it sets the
 * fields.
 */
package com.evretra.bls.market.choicenewsdetail.entity;

/**
 * 研报详情（getResearchReport 返回）：publishTime 为秒
 */
public class ReportDetailBean {
    private String category;
    /**
     * Multiply by 1000 before using it as a Java millisecond time, e.g. 60 becomes 60000.
     */
    private long publishTime;
    private String content;
    private String title;
    private String source;
    private int type;
    private int templateId;

    public String getCategory() {
        return category;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public int getType() {
        return type;
    }

    public int getTemplateId() {
        return templateId;
    }
}
