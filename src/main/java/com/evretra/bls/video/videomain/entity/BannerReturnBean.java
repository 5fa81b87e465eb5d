/*
 * Plain holder for parsed banner JSON: the model fills it with BLJsonUtils.fromJson and forwards
 * only slideList to the presenter, while the untyped noSlideList is not read there.
 */
package com.evretra.bls.video.videomain.entity;

import com.evretra.bls.uilib.utils.banner.BannerBean;

import java.util.List;

public class BannerReturnBean {

    private List<?> noSlideList;
    private List<BannerBean> slideList;

    public List<?> getNoSlideList() {
        return noSlideList;
    }

    public void setNoSlideList(List<?> noSlideList) {
        this.noSlideList = noSlideList;
    }

    public List<BannerBean> getSlideList() {
        return slideList;
    }

    public void setSlideList(List<BannerBean> slideList) {
        this.slideList = slideList;
    }
}
