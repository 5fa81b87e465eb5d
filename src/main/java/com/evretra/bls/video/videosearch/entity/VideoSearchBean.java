/*
 * Holds one video search result: id, title, small image and release date, exposed only through
 * getters and filled when ImpVideoSearchModel parses a reply.
 */
package com.evretra.bls.video.videosearch.entity;

public class VideoSearchBean {
    private String smallImg;
    private long releasedDate;
    private int videoId;
    private String title;

    public long getReleasedDate() {
        return releasedDate;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public String getTitle() {
        return title;
    }

    public int getVideoId() {
        return videoId;
    }
}
