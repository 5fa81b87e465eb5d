/*
 * Holds the picture attached to a comment as plain Serializable data. It keeps two url strings and
 * a pixel size, each read and written through its own getter and setter with no checks.
 */
package com.evretra.bls.video.videodetail.videocomment.entity;

/**
 * The picture attached to a comment: uploaded url, thumbnail url and size in px.
 */
public class CommentImageBean implements java.io.Serializable {

    private String imageUrl;
    private String smallImageUrl;
    /**
     * width and height are ints that stay 0 until they are set, so a reader that scales by them
     * should expect 0 for a picture whose size was never filled in.
     */
    private int width;
    private int height;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
