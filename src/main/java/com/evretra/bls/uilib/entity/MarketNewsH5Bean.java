/*
 * Carries one market news item in one of two shapes, and the constructor that is called picks the
 * shape. The report shape fills summary, memberStatus and authorList, and the other shape fills
 * templateId, type, category and selectionStatus. Fields the chosen constructor skips stay null.
 * Only topicColumnList has accessors, so every other field is fixed at construction.
 */
package com.evretra.bls.uilib.entity;

import com.evretra.bls.uilib.module.market.db.MarketNewsBean;

import java.util.List;

/**
 * 市场数据H5 navigationModel参数
 */
public class MarketNewsH5Bean {
    private String title;
    private Long pubTime;
    private String source;
    private String website;
    private String content;
    private String templateId;
    private String type;//data 数据报告, currency 外汇评论, news 今日新闻
    private String category;
    private String selectionStatus;//非贵宾:0 贵宾:1
    private String summary;
    private String memberStatus;//0非贵宾 1贵宾
    private List<MarketNewsBean.AuthorList> authorList;//作者
    private List<MarketNewsBean.AuthorList> topicColumnList;

    public List<MarketNewsBean.AuthorList> getTopicColumnList() {
        return topicColumnList;
    }

    public void setTopicColumnList(List<MarketNewsBean.AuthorList> topicColumnList) {
        this.topicColumnList = topicColumnList;
    }

    /**
     * 数据报告
     * */
    public MarketNewsH5Bean(String title, Long pubTime, String source,String summary, String website, String content,String memberStatus,List<MarketNewsBean.AuthorList>authorList) {
        // Leaves templateId, type, category and selectionStatus null. Paid-member status goes into
        // memberStatus, not selectionStatus.
        this.title = title;
        this.pubTime = pubTime;
        this.source = source;
        this.summary = summary;
        this.website = website;
        this.content = content;
        this.memberStatus = memberStatus;
        this.authorList = authorList;
    }
    /**
     * 今日新闻
     * */
    public MarketNewsH5Bean(String title, Long pubTime, String source, String website, String content, String templateId, String type, String category, String selectionStatus) {
        // Leaves summary, memberStatus and authorList null. Paid-member status goes into
        // selectionStatus here.
        this.title = title;
        this.pubTime = pubTime;
        this.source = source;
        this.website = website;
        this.content = content;
        this.templateId = templateId;
        this.type = type;
        this.category = category;
        this.selectionStatus = selectionStatus;
    }
}
