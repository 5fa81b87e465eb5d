/*
 * Carries one reply under a comment as Serializable data: its text, time, picture fields, like
 * state, guest flag and two CommentUserBean references. Every member is a plain field behind a
 * getter and setter. Nothing ties one field to another, so a caller that changes one value has to
 * keep the related ones in step itself.
 */
package com.evretra.bls.video.videodetail.videocomment.entity;

/**
 * 回复: a reply under a comment. imageUrl is the picture json ({"w","h","bImg","sImg"}); image is non-empty when a picture is attached.
 */
public class ReplayBean implements java.io.Serializable {

    private String id;
    private String comment;
    /**
     * commentTime is a raw long; this class neither converts it nor checks its range.
     */
    private long commentTime;
    private String image;
    private String imageUrl;
    /**
     * likeCount is stored apart from liked, and setLiked does not change it. A caller that toggles
     * the like must also raise or lower this count, for example from 4 to 5 on a new like.
     */
    private long likeCount;
    private boolean liked;
    private boolean guest;
    /**
     * commentUser and commentedUser are two separate CommentUserBean references. Either one is
     * null until it is set.
     */
    private CommentUserBean commentUser;
    private CommentUserBean commentedUser;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isGuest() {
        return guest;
    }

    public void setGuest(boolean guest) {
        this.guest = guest;
    }

    public CommentUserBean getCommentUser() {
        return commentUser;
    }

    public void setCommentUser(CommentUserBean commentUser) {
        this.commentUser = commentUser;
    }

    public CommentUserBean getCommentedUser() {
        return commentedUser;
    }

    public void setCommentedUser(CommentUserBean commentedUser) {
        this.commentedUser = commentedUser;
    }
}
