/*
 * Runs the network requests for the news main screen and hands each result to the presenter passed
 * to the constructor, which is its only state. A banner request always ends in exactly one call:
 * success with the parsed bean, or failure. The top-entry request calls the presenter only when
 * the sub-code means success.
 */
package com.evretra.bls.news.newsmain.model;

import com.evretra.bls.news.newsmain.interfaces.NewsMainMVP;
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.module.video.api.VideoApi;
import com.evretra.bls.uilib.utils.RequestUtil;
import com.evretra.bls.uilib.utils.banner.BannerReturnBean;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.xutils.http.HttpRequestParam;

public class NewsMainModel implements NewsMainMVP.IModel {
    private final NewsMainMVP.IPresenter iPresenter;

    public NewsMainModel(NewsMainMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetBanner(int bannerType) {
        VideoApi.getBanner(bannerType, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only sub-code "1000000" counts as success; any other sub-code is reported the
                // same way as a transport error.
                if (returnModel.getSubCode().equals("1000000")) {
                    BannerReturnBean bean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), BannerReturnBean.class);
                    iPresenter.v2pGetBannerSuccess(bean);
                } else {
                    iPresenter.v2pGetBannerFail();
                }
            }

            @Override
            public void onError(boolean isNet, int status, String error) {
                iPresenter.v2pGetBannerFail();
            }
        });
    }

    /**
     * A successful answer with an empty body means there is no entry, and the presenter gets null
     * so the tab goes away; a failed request leaves the tabs as they are.
     */
    @Override
    public void p2mGetInformationTopEntry() {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getInformationTopEntry, 2);
        RequestUtil.httpRequest(param, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // The constant is put first so a null sub-code counts as failure and does not
                // throw.
                if ("1000000".equals(returnModel.getSubCode())) {
                    InformationEntry entry = BLJsonUtils.fromJson(returnModel.getBodyMessage(), InformationEntry.class);
                    iPresenter.m2pInformationTopEntry(entry);
                }
            }

            // Errors are left out on purpose, so the tabs already shown stay as they are.
            @Override
            public void onError(boolean isNet, int status, String error) {
            }
        });
    }
}
