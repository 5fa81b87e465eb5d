/*
 * Holds the author fields of a comment or reply as Serializable data with plain getters and
 * setters. It has a no-argument constructor and a shorthand constructor for the fields that are
 * usually known together.
 */
package com.evretra.bls.video.videodetail.videocomment.entity;

/**
 * The author of a comment or reply.
 */
public class CommentUserBean implements java.io.Serializable {

    private String headImg;
    private String nickName;
    private String initNickName;
    /**
     * userId is an int, so it is 0, not null, when it was never set.
     */
    private int userId;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getInitNickName() {
        return initNickName;
    }

    public void setInitNickName(String initNickName) {
        this.initNickName = initNickName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
    public CommentUserBean() {
    }
    /**
     * Sets only the avatar, nickname and id; initNickName stays null until setInitNickName is
     * called.
     */
    public CommentUserBean(String headImg, String nickName, int userId) {
        this.headImg = headImg;
        this.nickName = nickName;
        this.userId = userId;
    }
}
