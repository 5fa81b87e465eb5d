/*
 * Wraps one row of a mixed list, holding either a banner list or one strategy entry, with type
 * telling which. Each constructor fills only one of the two fields. type defaults to LIST, and
 * setType returns this, so a banner row reads new SignalBannerListBean(banners).setType(BANNER).
 */
package com.evretra.bls.vip.signal.main_signal.entity;

import com.evretra.bls.uilib.entity.vip.MainSubscribeBean;
import com.evretra.bls.uilib.utils.banner.BannerBean;

import java.util.List;

public class SignalBannerListBean {
    public List<BannerBean> bannerList;
    public MainSubscribeBean.StrategyList listBean;
    public int type = LIST;
    public static final int BANNER = 1;
    public static final int LIST = 2;

    public SignalBannerListBean(MainSubscribeBean.StrategyList listBean) {
        this.listBean = listBean;
    }

    public SignalBannerListBean(List<BannerBean> banner) {
        this.bannerList = banner;
    }

    public SignalBannerListBean setType(int type) {
        this.type = type;
        return this;
    }
}
