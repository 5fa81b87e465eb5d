package com.evretra.bls.video.videomain.entity;

/**
 * A video of a home row with the number of title lines its row gives it (so the cards of one row line up).
 */
public class VideoItemBean {

    private VideoBean videoBean;
    private Integer titleLines;

    public VideoBean getVideoBean() {
        return videoBean;
    }

    public Integer getTitleLines() {
        return titleLines;
    }

    public void setTitleLines(Integer titleLines) {
        this.titleLines = titleLines;
    }
    public VideoItemBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }
}
