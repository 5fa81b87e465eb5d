package com.evretra.bls.uilib.widget.share;

import java.io.Serializable;

/**
 * What is shared: type 0 is an image share (imagePath or imageUrl), 1 a link share (title,
 * content, linkUrl and a preview imageUrl). shareId and shareValues go along as extra data of
 * in-app shares.
 */
public class ShareBean implements Serializable {

    private int type;
    private String title;
    private String content;
    private String linkUrl;
    private String imageUrl;
    private String imagePath;
    private String shareId;
    private String shareValues;

    public ShareBean() {
    }

    public ShareBean(int type) {
        this.type = type;
    }

    /**
     * An image share of the picture at the given local path.
     */
    public ShareBean(String imagePath) {
        this.type = 0;
        this.imagePath = imagePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getShareValues() {
        return shareValues;
    }

    public void setShareValues(String shareValues) {
        this.shareValues = shareValues;
    }
}
