package com.evretra.bls.uilib.module.mine.entity;

/**
 * Body of an image upload as Base64 text; fileType and siteType say what kind of image and for which page.
 */
public class ImagePostRequest {

    private String imgBase64;
    private int fileType;
    private int siteType;

    public ImagePostRequest() {
    }

    public ImagePostRequest(String imgBase64) {
        this.imgBase64 = imgBase64;
    }

    public String getImgBase64() {
        return imgBase64;
    }

    public void setImgBase64(String imgBase64) {
        this.imgBase64 = imgBase64;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getSiteType() {
        return siteType;
    }

    public void setSiteType(int siteType) {
        this.siteType = siteType;
    }

}
