/*
 * Fetches the two data sources of the signal screen and reports each outcome to the presenter it
 * was built with. Every branch of each callback reports to the presenter once. On sub-code
 * "1000000" it sends a success status with the parsed data. On any other sub-code it sends a
 * common failure carrying the server message, and on a transport error a server failure, both with
 * a null list.
 */
package com.evretra.bls.vip.signal.main_signal.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.entity.vip.MainSubscribeBean;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.video.api.VideoApi;
import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.vip.signal.main_signal.entity.BannerReturnBean;
import com.evretra.bls.vip.signal.main_signal.interfaces.MainSignalMVP;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galvenia.common.json.BLJsonUtils;

public class ImpMainSignalModel implements MainSignalMVP.IModel {
    private final MainSignalMVP.IPresenter iPresenter;

    public ImpMainSignalModel(MainSignalMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetRecommendList(int pageIndex) {
        // The presenter clears its list-loading flag only in m2pGetRecommendSuccess, so every
        // branch below has to call it or later refreshes stay queued.
        VipApi.getRecommendStrategyList(pageIndex, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    Gson gson = new Gson();
                    // A TypeToken keeps the generic element type, which a plain class literal
                    // would lose to erasure, so Gson builds StrategyList items rather than maps.
                    PageByIndexReturnBean<MainSubscribeBean.StrategyList> result = gson.fromJson(returnModel.getBodyMessage(),
                            new TypeToken<PageByIndexReturnBean<MainSubscribeBean.StrategyList>>() {
                            }.getType());
                    // The status carries the page index and total pages from the response body,
                    // and the page data goes through as parsed.
                    iPresenter.m2pGetRecommendSuccess(HttpStatusBean.pageSuccess(result.getPageIndex(), result.getTotalPage()), result.getPageDatas());
                } else {
                    iPresenter.m2pGetRecommendSuccess(HttpStatusBean.commonFail(returnModel.getMessage()), null);
                }
            }

            @Override
            public void onError(boolean itemIsNull, int errorCode, String errorMessage) {
                iPresenter.m2pGetRecommendSuccess(HttpStatusBean.serverFail(errorMessage), null);
            }
        });
    }

    @Override
    public void m2pGetBanner() {
        VideoApi.getBanner(8, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (returnModel.getSubCode().equals("1000000")) {
                    BannerReturnBean bannerReturnBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), BannerReturnBean.class);
                    // Only the slide list reaches the presenter; a plain successful status is
                    // enough because banners are not paged.
                    iPresenter.m2pGetBanner(new HttpStatusBean(true), bannerReturnBean.getSlideList());
                } else {
                    iPresenter.m2pGetBanner(HttpStatusBean.commonFail(returnModel.getMessage()), null);
                }
            }

            @Override
            public void onError(boolean itemIsNull, int errorCode, String errorMessage) {
                iPresenter.m2pGetBanner(HttpStatusBean.serverFail(errorMessage), null);
            }
        });
    }
}
