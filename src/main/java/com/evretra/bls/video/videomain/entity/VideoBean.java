/*
 * Carries one video of a list as Serializable data and adds a single derived value.
 * getDurationFormat turns the duration field, in seconds, into clock text. All other members are
 * plain getters and setters, so the counts and flags hold only what was last set.
 */
package com.evretra.bls.video.videomain.entity;

/**
 * 视频: one video of a list (home rows, category lists, favourites). duration is in seconds; publishTime in ms.
 */
public class VideoBean implements java.io.Serializable {

    private int videoId;
    private String videoName;
    private String image;
    private String introduction;
    /**
     * duration is in whole seconds. getDurationFormat reads only this field.
     */
    private int duration;
    private long likeCount;
    private long playCount;
    private boolean member;
    private long publishTime;
    /**
     * langId is a plain int that reads 0 until it is set.
     */
    private int langId;

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public long getPlayCount() {
        return playCount;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public int getLangId() {
        return langId;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }
    /**
     * The duration as "mm:ss", or "H:mm:ss" from one hour on.
     */
    public String getDurationFormat() {
        // All three values come from integer division and remainder. For duration 3725: h = 1, m =
        // 125 / 60 = 2, s = 5.
        int h = duration / 3600;
        int m = duration % 3600 / 60;
        int s = duration % 60;
        // The hour part appears only from 3600 seconds on. Below that the text has just two
        // fields, so 75 seconds gives "01:15".
        if (h > 0) {
            // ENGLISH fixes the digits as ASCII whatever the device locale is. Hours are not
            // padded, so 3725 seconds gives "1:02:05".
            return String.format(java.util.Locale.ENGLISH, "%d:%02d:%02d", h, m, s);
        }
        return String.format(java.util.Locale.ENGLISH, "%02d:%02d", m, s);
    }
}
