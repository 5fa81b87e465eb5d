/*
 * Holds one entry of the collected-video list. It carries the favourite's id, type, creation time
 * and language, the referenced VideoBean, and refId, which the presenter sends when cancelling the
 * entry.
 */
package com.evretra.bls.video.collectvideolist.entity;

import com.evretra.bls.video.videomain.entity.VideoBean;

public class CollectVideoBean {

    private int langId;
    private long createTime;
    private int favourId;
    private int favourType;
    /**
     * The presenter reads this video's id to open details and to match cancel events, without
     * checking it for null.
     */
    private VideoBean refContent;
    /**
     * Sent as the id of the cancel request.
     */
    private String refId;

    public int getLangId() {
        return langId;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFavourId() {
        return favourId;
    }

    public void setFavourId(int favourId) {
        this.favourId = favourId;
    }

    public int getFavourType() {
        return favourType;
    }

    public void setFavourType(int favourType) {
        this.favourType = favourType;
    }

    public VideoBean getRefContent() {
        return refContent;
    }

    public void setRefContent(VideoBean refContent) {
        this.refContent = refContent;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }
}
