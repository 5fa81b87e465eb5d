package com.evretra.bls.news.newsmain.model;

import com.evretra.bls.news.newsmain.interfaces.NewsMainMVP;
import com.evretra.bls.uilib.module.video.api.VideoApi;
import com.evretra.bls.uilib.utils.banner.BannerReturnBean;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

public class NewsMainModel implements NewsMainMVP.IModel {
    private final NewsMainMVP.IPresenter iPresenter;

    public NewsMainModel(NewsMainMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetBanner(int bannerType) {
        // Each response reports back exactly once: sub-code 1000000 is parsed into a
        // BannerReturnBean and passed on, anything else ends in v2pGetBannerFail.
        VideoApi.getBanner(bannerType, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (returnModel.getSubCode().equals("1000000")) {
                    BannerReturnBean bean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), BannerReturnBean.class);
                    iPresenter.v2pGetBannerSuccess(bean);
                } else {
                    iPresenter.v2pGetBannerFail();
                }
            }

            @Override
            public void onError(boolean isNet, int status, String error) {
                // Network and status errors are not told apart; both take the same fail path.
                iPresenter.v2pGetBannerFail();
            }
        });
    }
}
