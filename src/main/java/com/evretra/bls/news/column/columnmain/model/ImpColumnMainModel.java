/*
 * Fetches the banner, the home column list and the hot author column list through separate
 * asynchronous calls and hands each result to the presenter given to the constructor. Each success
 * callback compares the response sub-code with one fixed value. On a match it parses the body JSON
 * into beans and reports success; otherwise it reports failure with the server message. Transport
 * errors from all three calls go to the shared m2pGetDataError, so the presenter cannot tell which
 * request failed. The three calls share no state besides the presenter and need no particular
 * order.
 */
package com.evretra.bls.news.column.columnmain.model;

import android.text.TextUtils;

import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean;
import com.evretra.bls.news.column.columnmain.interfaces.ColumnMainMVP;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.bls.uilib.module.video.api.VideoApi;
import com.evretra.bls.uilib.utils.banner.BannerReturnBean;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpColumnMainModel implements ColumnMainMVP.IModel {

    private final ColumnMainMVP.IPresenter iPresenter;

    public ImpColumnMainModel(ColumnMainMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void m2pGetHotAuthorColumnList() {
        NewsApi.getHotAuthorColumnList(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    // The body is read as a JSON array of ColumnBaseBean, and the parsed list goes
                    // straight to the presenter.
                    List<ColumnBaseBean> showTypeList = BLJsonUtils.fromJsonToList(model.getBodyMessage(), ColumnBaseBean.class);
                    iPresenter.m2pGetHotAuthorColumnList(true, null, showTypeList);
                } else {
                    iPresenter.m2pGetHotAuthorColumnList(false, model.getMessage(), null);
                }
            }

            @Override
            public void onError(boolean isNetWrong, int errorCode, String errorMsg) {
                // Only the network flag is forwarded; errorCode and errorMsg are dropped here.
                iPresenter.m2pGetDataError(isNetWrong);
            }
        });
    }

    @Override
    public void m2pGetHomeNewsColumnList() {
        NewsApi.getHomeNewsColumnList(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    List<ColumnBaseBean> showTypeList = BLJsonUtils.fromJsonToList(model.getBodyMessage(), ColumnBaseBean.class);
                    iPresenter.m2pGetHomeNewsColumnList(true, null, showTypeList);
                } else {
                    iPresenter.m2pGetHomeNewsColumnList(false, model.getMessage(), null);
                }
            }

            @Override
            public void onError(boolean isNetWrong, int errorCode, String errorMsg) {
                iPresenter.m2pGetDataError(isNetWrong);
            }
        });
    }

    @Override
    public void m2pGetBanner() {
        VideoApi.getBanner(5, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // TextUtils.equals treats a null sub-code as a failure instead of throwing.
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    // Unlike the column calls, the body here is a single JSON object, and its
                    // slide list becomes the banner list.
                    BannerReturnBean bannerReturnBean = BLJsonUtils.fromJson(model.getBodyMessage(), BannerReturnBean.class);
                    iPresenter.m2pGetBanner(true, null, bannerReturnBean.getSlideList());
                } else {
                    iPresenter.m2pGetBanner(false, model.getMessage(), null);
                }
            }

            @Override
            public void onError(boolean isNetWrong, int errorCode, String errorMsg) {
                iPresenter.m2pGetDataError(isNetWrong);
            }
        });
    }
}
