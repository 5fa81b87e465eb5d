package com.evretra.bls.mine.minemain.entity;

import com.evretra.bls.uilib.utils.banner.BannerBean;

/**
 * One entry of the Mine drawer list. Type 0 is a function (icon from resources), type 1 an ad
 * (image from imageUrl, jumps through bannerBean).
 */
public class PersonalMsgBean {
    private int imageRes;
    private String context;
    private boolean redPoint;
    private String extraText;

    public int type;
    public String imageUrl;
    public BannerBean bannerBean;

    public PersonalMsgBean(int imageRes, String context, boolean redPoint) {
        this.imageRes = imageRes;
        this.context = context;
        this.redPoint = redPoint;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getContext() {
        return context;
    }

    public boolean isRedPoint() {
        return redPoint;
    }

    public void setRedPoint(boolean redPoint) {
        this.redPoint = redPoint;
    }

    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }
}
