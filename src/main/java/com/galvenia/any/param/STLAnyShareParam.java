/*
 * Caller-filled holder that STLAnySDK.share posts, together with the SDK id, to the handler as
 * MSG_SHARE. Nothing here checks or combines the fields, so any left unset stay null.
 */
package com.galvenia.any.param;

import android.graphics.Bitmap;

/**
 * What to share. shareType: 1 text, 2 image, 4 web page (STLAnySDKConstant.ShareType); 0 lets the
 * SDK choose from the content. An image is given as a url, a local path or a bitmap.
 */
public class STLAnyShareParam {
    /**
     * Stays 0 when never set, which is the choose-from-content case.
     */
    private int shareType;
    private String title;
    private String text;
    private String url;
    private String imageUrl;
    private String imagePath;
    /**
     * Kept as the caller's own Bitmap object and posted with the rest of this holder, so the SDK
     * reads it later, after share has already returned.
     */
    private Bitmap imageData;
    private String hashTag;
    private String quote;

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public Bitmap getImageData() {
        return imageData;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public String getHashTag() {
        return hashTag;
    }

    public void setHashTag(String hashTag) {
        this.hashTag = hashTag;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }
}
