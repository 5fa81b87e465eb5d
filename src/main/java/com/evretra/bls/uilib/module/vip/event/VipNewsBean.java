/*
 * Holds one VIP news item's id, title, type and integer status codes plus an optional linked item
 * in refInfo. Plain getters and setters carry each field, and isMember is the one value derived
 * from them.
 */
package com.evretra.bls.uilib.module.vip.event;

/**
 * A VIP news item (list entry and push).
 */
public class VipNewsBean {

    private String newsId;
    private String newsTitle;
    private int newsType;
    private int status;
    private int memberStatus;
    private int hasOfficialDetail;
    /**
     * Stays null when no related item was set, so read its fields only after a null check.
     */
    private RefInfoModelBean refInfo;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public int getHasOfficialDetail() {
        return hasOfficialDetail;
    }

    public void setHasOfficialDetail(int hasOfficialDetail) {
        this.hasOfficialDetail = hasOfficialDetail;
    }

    public RefInfoModelBean getRefInfo() {
        return refInfo;
    }

    public void setRefInfo(RefInfoModelBean refInfo) {
        this.refInfo = refInfo;
    }

    /** Only 1 is member content. */
    public boolean isMember() {
        // Any other value reads as not member, including the default 0 of a bean whose
        // memberStatus was never set; for example, 2 gives false.
        return memberStatus == 1;
    }

}
