package com.evretra.bls.video.videodetail.videocomment.entity;

/**
 * The draft typed for one target (the video, or the comment being replied to): its text and picked picture.
 */
public class CommentEditBean implements java.io.Serializable {

    private String id;
    private String context;
    private String imagePath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
    public CommentEditBean() {
    }
    public CommentEditBean(String id) {
        this.id = id;
        this.context = "";
        this.imagePath = "";
    }
}
