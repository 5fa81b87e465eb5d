/*
 * Holds two banner lists from a response: slideList with BannerBean items, and noSlideList, whose
 * item type is left open as a wildcard. It has only getters and setters.
 */
package com.evretra.bls.vip.signal.main_signal.entity;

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
