/*
 * Holds one user's notification settings as 0/1 ints. The six topic switches (system, quotes,
 * news, topics, strategy, author) can be set one at a time through int setters or all together
 * through setNotifyValue. The four other switches take booleans and store 1 or 0. The int setters
 * accept any value without checking it.
 */
package com.evretra.bls.uilib.entity;

public class NotificationSetBean {

    private int uid;
    private int noticeSystem;
    private int noticeQuotes;
    private int noticeNews;
    private int noticeTopics;
    private int noticeStrategy;
    private int noticeAuthor;
    /**
     * Starts as an empty string, not null, so reading it before any set is safe to call string
     * methods on.
     */
    private String quietFromTo = "";
    private String quietTimezone;
    private String regId;
    private int niuRankNotice;  //我的牛人排名点赞通知，0：关，1：开
    private int newMessageNotice;  //用来标识系统消息是否允许被通知 0,1
    private int messageShowDetail;  //用来标明系统消息被通知时是否包含消息内容	 0,1
    private int chatNotice;  //私信	 0,1

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getNoticeNews() {
        return noticeNews;
    }

    public void setNoticeNews(int noticeNews) {
        this.noticeNews = noticeNews;
    }

    public int getNoticeQuotes() {
        return noticeQuotes;
    }

    public void setNoticeQuotes(int noticeQuotes) {
        this.noticeQuotes = noticeQuotes;
    }

    public int getNoticeSystem() {
        return noticeSystem;
    }

    public void setNoticeSystem(int noticeSystem) {
        this.noticeSystem = noticeSystem;
    }

    public int getNoticeAuthor() {
        return noticeAuthor;
    }

    public void setNoticeAuthor(int noticeAuthor) {
        this.noticeAuthor = noticeAuthor;
    }

    public int getNoticeStrategy() {
        return noticeStrategy;
    }

    public void setNoticeStrategy(int noticeStrategy) {
        this.noticeStrategy = noticeStrategy;
    }

    public int getNoticeTopics() {
        return noticeTopics;
    }

    public void setNoticeTopics(int noticeTopics) {
        this.noticeTopics = noticeTopics;
    }

    public String getQuietFromTo() {
        return quietFromTo;
    }

    public void setQuietFromTo(String quietFromTo) {
        this.quietFromTo = quietFromTo;
    }

    public String getQuietTimezone() {
        return quietTimezone;
    }

    public void setQuietTimezone(String quietTimezone) {
        this.quietTimezone = quietTimezone;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public int getNewMessageNotice() {
        return newMessageNotice;
    }

    /**
     * Converts the boolean to 1 or 0, while the getter returns the int. The same pattern applies
     * to messageShowDetail, chatNotice and niuRankNotice.
     */
    public void setNewMessageNotice(boolean newMessageNotice) {
        this.newMessageNotice = newMessageNotice ? 1 : 0;
    }

    public int getMessageShowDetail() {
        return messageShowDetail;
    }

    public void setMessageShowDetail(boolean messageShowDetail) {
        this.messageShowDetail = messageShowDetail ? 1 : 0;
    }

    public int getChatNotice() {
        return chatNotice;
    }

    public void setChatNotice(boolean chatNotice) {
        this.chatNotice = chatNotice ? 1 : 0;
    }

    public int getNiuRankNotice() {
        return niuRankNotice;
    }

    public void setNiuRankNotice(boolean niuRankNotice) {
        this.niuRankNotice = niuRankNotice ? 1 : 0;
    }

    //设置所有通知服务是否开启
    public void setNotifyValue(boolean notify){
        // Changes only the six topic switches. niuRankNotice, newMessageNotice, messageShowDetail,
        // chatNotice and the quiet-time fields keep their values, so turning everything off here
        // does not silence chat or system-message notices.
        if (notify){
            noticeSystem = 1;
            noticeQuotes = 1;
            noticeNews = 1;
            noticeTopics = 1;
            noticeStrategy = 1;
            noticeAuthor = 1;
        }else {
            noticeSystem = 0;
            noticeQuotes = 0;
            noticeNews = 0;
            noticeTopics = 0;
            noticeStrategy = 0;
            noticeAuthor = 0;
        }

    }
}
