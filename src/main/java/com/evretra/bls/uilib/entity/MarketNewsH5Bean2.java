/*
 * Extends the report shape of MarketNewsH5Bean with comment and like state, news id, brief, image
 * info, stock list, calendar flag, comment count and showNewsType. Its one constructor fills the
 * report and interaction fields. stockModelList, topicColumnList, hasCalendar, commentCount and
 * showNewsType are set later through setters. templateId, type, category and selectionStatus are
 * never assigned, so they stay null.
 */
package com.evretra.bls.uilib.entity;

import com.evretra.bls.uilib.module.market.db.MarketNewsBean;

import java.util.List;

/**
 * 市场数据H5 navigationModel参数
 */
public class MarketNewsH5Bean2 {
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

    /**
     * 评论
     */
    private int commentStatus;
    /**
     * 资讯id
     */
    private String newsId;
    /**
     * 点赞状态
     */
    private int favourStatus;
    /**
     *左侧今日新闻的内容
     */
    private String brief;

    private List<StockModelBean> stockModelList;
    /*
    图片信息
     */
    private MarketNewsBean.ImageInfoModel imageInfoModel;
    /**
     * These three int fields stay 0 until their setters are called, because the constructor does
     * not set them.
     */
    private int hasCalendar;
    private int commentCount;
    private int showNewsType;

    public List<MarketNewsBean.AuthorList> getTopicColumnList() {
        return topicColumnList;
    }

    public void setTopicColumnList(List<MarketNewsBean.AuthorList> topicColumnList) {
        this.topicColumnList = topicColumnList;
    }

    /**
     * 数据报告
     * @param newsId 资讯id
     * @param brief 左侧今日新闻显示的摘要
     * @param commentStatus 评论状态
     * @param favourStatus 点赞状态
     * @param imageInfoModel 图片信息
     * */
    public MarketNewsH5Bean2(String title, Long pubTime, String source, String summary, String website, String content, String memberStatus, List<MarketNewsBean.AuthorList> authorList,int commentStatus, String newsId, int favourStatus, String brief, MarketNewsBean.ImageInfoModel imageInfoModel) {
        // pubTime is a boxed Long, so it can be stored as null. The lists and imageInfoModel are
        // stored as the references passed in.
        this.title = title;
        this.pubTime = pubTime;
        this.source = source;
        this.summary = summary;
        this.website = website;
        this.content = content;
        this.memberStatus = memberStatus;
        this.authorList = authorList;

        this.commentStatus = commentStatus;
        this.newsId = newsId;
        this.favourStatus = favourStatus;
        this.brief = brief;
        this.imageInfoModel = imageInfoModel;
    }

    public List<StockModelBean> getStockModelList() {
        return stockModelList;
    }

    public void setStockModelList(List<StockModelBean> stockModelList) {
        this.stockModelList = stockModelList;
    }

    public int getHasCalendar() {
        return hasCalendar;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setHasCalendar(int hasCalendar) {
        this.hasCalendar = hasCalendar;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getShowNewsType(){
        return showNewsType;
    }

    public void setShowNewsType(int showNewsType){
        this.showNewsType = showNewsType;
    }
}
