/*
 * Holds the detail of one video as Serializable data. This covers what to play and show, the play
 * and like counts, the viewer's flags, the member flag with its trial length, and the nested
 * GuestBean. Each field is a plain getter and setter pair, so combining them, such as reading
 * trialTime only when member is true, is left to the reader of this object.
 */
package com.evretra.bls.video.videolist.main.entity;

/**
 * 视频详情: play url, summary, counts, the viewer's like / favourite state, the guest, and for member videos the trial length in seconds.
 */
public class VideoDetailBean implements java.io.Serializable {

    private int videoId;
    private String name;
    private String introduction;
    private String label;
    private String image;
    private String url;
    private long playCount;
    /**
     * likeCount and liked are independent fields. Flipping liked through setLiked leaves the count
     * as it was, so both must be updated together.
     */
    private long likeCount;
    private long publishTime;
    private boolean liked;
    /**
     * follow is a plain boolean kept apart from liked, and it reads false until it is set.
     */
    private boolean follow;
    /**
     * member and trialTime are not linked here. trialTime is read as a number of seconds, and it
     * stays 0 for an object where it was never set, whatever member holds.
     */
    private boolean member;
    private int trialTime;
    /**
     * guest is null until setGuest is called. Code that reads guest fields should check it first.
     */
    private GuestBean guest;

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getPlayCount() {
        return playCount;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public int getTrialTime() {
        return trialTime;
    }

    public void setTrialTime(int trialTime) {
        this.trialTime = trialTime;
    }

    public GuestBean getGuest() {
        return guest;
    }

    public void setGuest(GuestBean guest) {
        this.guest = guest;
    }
}
