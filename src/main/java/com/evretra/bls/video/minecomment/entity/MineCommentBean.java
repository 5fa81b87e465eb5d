/*
 * Read-only data tree for one of the user's comments: every class has getters only and implements
 * Serializable, so the whole tree serializes with the outer bean. An instance made with new has
 * null strings, zero numbers and null reply and video.
 */
package com.evretra.bls.video.minecomment.entity;

/**
 * 我的评论: a comment of the user, the comment it replies to (if any) and its video.
 */
public class MineCommentBean implements java.io.Serializable {

    private String comment;
    private long commentTime;
    private String image;
    /**
     * Callers must null-check reply and video before use; nothing here fills them.
     */
    private ReplyBean reply;
    private VideoBean video;

    public String getComment() {
        return comment;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public String getImage() {
        return image;
    }

    public ReplyBean getReply() {
        return reply;
    }

    public VideoBean getVideo() {
        return video;
    }
    /**
     * The comment replied to.
     */
    public static class ReplyBean implements java.io.Serializable {
        private String userName;
        private String commentContent;
        private String commentImage;
        public String getUserName() {
            return userName;
        }
        public String getCommentContent() {
            return commentContent;
        }
        public String getCommentImage() {
            return commentImage;
        }
    }
    /**
     * The video commented on.
     */
    public static class VideoBean implements java.io.Serializable {
        /**
         * videoId is an int here, the same type as in the message bean's body.
         */
        private int videoId;
        private String videoName;
        private String videoImage;
        public int getVideoId() {
            return videoId;
        }
        public String getVideoName() {
            return videoName;
        }
        public String getVideoImage() {
            return videoImage;
        }
    }
}
