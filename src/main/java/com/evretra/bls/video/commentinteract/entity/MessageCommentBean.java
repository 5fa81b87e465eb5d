/*
 * Holds one comment-interaction message as a Serializable tree. The outer bean has getters and
 * setters, while CommentBodyModelBean and its FromUserBean have getters only and no constructors
 * that take values. Every nested class also implements Serializable, because Java serialization of
 * the outer bean fails with NotSerializableException on any member that does not. No
 * serialVersionUID is declared, so Java derives one from the class shape, and changing fields
 * breaks reading earlier serialized copies.
 */
package com.evretra.bls.video.commentinteract.entity;

/**
 * 评论互动消息: someone replied to the user's comment. createTime (ms) pages the list; langId is the language of the video's site.
 */
public class MessageCommentBean implements java.io.Serializable {

    private String content;
    private String img;
    /**
     * 0 when never set, as with langId.
     */
    private long createTime;
    private int langId;
    private String refId;
    /**
     * Null until set; callers reading the video or the sender must check it.
     */
    private CommentBodyModelBean commentBodyModel;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getLangId() {
        return langId;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public CommentBodyModelBean getCommentBodyModel() {
        return commentBodyModel;
    }

    public void setCommentBodyModel(CommentBodyModelBean commentBodyModel) {
        this.commentBodyModel = commentBodyModel;
    }
    /**
     * The reply and the video it belongs to.
     */
    public static class CommentBodyModelBean implements java.io.Serializable {
        private int videoId;
        private String videoName;
        private String videoImage;
        /**
         * mainCommentId is a String although videoId is an int.
         */
        private String mainCommentId;
        private String comment;
        private String commentImage;
        /**
         * Null unless filled in; nothing in this class assigns it.
         */
        private FromUserBean fromUser;
        public int getVideoId() {
            return videoId;
        }
        public String getVideoName() {
            return videoName;
        }
        public String getVideoImage() {
            return videoImage;
        }
        public String getMainCommentId() {
            return mainCommentId;
        }
        public String getComment() {
            return comment;
        }
        public String getCommentImage() {
            return commentImage;
        }
        public FromUserBean getFromUser() {
            return fromUser;
        }
        /**
         * Who wrote the reply.
         */
        public static class FromUserBean implements java.io.Serializable {
            private String headImg;
            private String nickName;
            public String getHeadImg() {
                return headImg;
            }
            public String getNickName() {
                return nickName;
            }
        }
    }
}
