/*
 * Mutable body for submitting feedback: getter and setter pairs with no logic. Any field the
 * caller leaves unset goes out as a null string or as 0.
 */
package com.evretra.bls.mine.minefeedback.entity;

/**
 * Body of the feedback request (CommonApi.postFeedback).
 */
public class PostFeedbackReqBean {
    /**
     * platformType, networkType and productType are plain ints with no named constants here. Their
     * values have to match what the endpoint expects.
     */
    private int platformType;
    private String deviceModel;
    private int networkType;
    private int productType;
    /**
     * feedbackType is a String, while the other kind fields are ints.
     */
    private String feedbackType;
    /**
     * userId is an int, so 0 is what goes out when no user is set.
     */
    private int userId;
    private String contact;
    private String content;
    private String version;
    /**
     * imgUrls is a single String, not a list. Several images therefore have to be packed into one
     * string by the caller.
     */
    private String imgUrls;

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }
}
