/*
 * Holds the detail of one news item or research report for the detail screen. Instances come
 * either from JSON parsing of a news response or from the constructor that adapts a
 * ReportDetailBean. Only getters are exposed, so values are fixed once the bean is built.
 */
package com.evretra.bls.market.choicenewsdetail.entity;

@SuppressWarnings("all")
public class ChoiceDetailBean{
    private String newsId;     //	新闻ID
    private String category;   //	新闻类别
    private long addTime;     //	添加时间（毫秒）
    private String content;    //	新闻内容
    private String title;  //	新闻标题
    private String websiteName;  //	网站名称
    /**
     * The presenter enables scrolling only when this is not 1 or the user is VIP.
     */
    private int selectionStatus;// 0有权限 1 无权限

    public int getReportType() {
        return reportType;
    }

    public int getTemplateId() {
        return templateId;
    }

    private int reportType;
    private int templateId;

    public int getSelectionStatus() {
        return selectionStatus;
    }

    public long getAddTime() {
        return addTime;
    }

    public String getContent() {
        return content;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Adapts a report to the news shape; newsId stays null, so report sharing uses the id from the
     * intent instead.
     */
    public ChoiceDetailBean(ReportDetailBean bean){
        category = bean.getCategory();
        // Publish time is taken as seconds and scaled to the milliseconds addTime expects, e.g.
        // 1,700,000,000 becomes 1,700,000,000,000; the long literal makes the product long.
        addTime = bean.getPublishTime() * 1000L;
        content = bean.getContent();
        title = bean.getTitle();
        websiteName = bean.getSource();
        // Every adapted report is marked restricted, so only VIP users can scroll it.
        selectionStatus = 1;
        reportType = bean.getType();
        templateId = bean.getTemplateId();
    }
}
