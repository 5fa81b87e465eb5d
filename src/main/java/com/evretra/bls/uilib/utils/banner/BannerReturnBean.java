/*
 * Holds banner query results: slideList carries typed BannerBean entries, while noSlideList has no
 * declared element type and needs a cast before use.
 */
package com.evretra.bls.uilib.utils.banner;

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
