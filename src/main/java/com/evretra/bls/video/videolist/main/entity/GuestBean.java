/*
 * Holds the guest shown with a video and that guest's profile text as Serializable data. There are
 * two int ids and eight string fields, each behind its own getter and setter with no validation or
 * defaults.
 */
package com.evretra.bls.video.videolist.main.entity;

/**
 * 嘉宾: the guest of a video and the trading account whose record the summary shows.
 */
public class GuestBean implements java.io.Serializable {

    /**
     * uid and accountId are separate ints. Setting one never changes the other, and each reads 0
     * until it is set.
     */
    private int uid;
    private int accountId;
    private String nickName;
    private String headImage;
    /**
     * The string fields from here on are stored exactly as they are given. Any of them may be
     * null, and none is trimmed or formatted.
     */
    private String area;
    private String experience;
    private String fxcode;
    private String job;
    private String tradingStyle;
    private String quotations;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getFxcode() {
        return fxcode;
    }

    public void setFxcode(String fxcode) {
        this.fxcode = fxcode;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getTradingStyle() {
        return tradingStyle;
    }

    public void setTradingStyle(String tradingStyle) {
        this.tradingStyle = tradingStyle;
    }

    public String getQuotations() {
        return quotations;
    }

    public void setQuotations(String quotations) {
        this.quotations = quotations;
    }
}
