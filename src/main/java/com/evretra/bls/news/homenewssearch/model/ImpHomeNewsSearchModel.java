/*
 * Builds a search request from a page index and keyword, serializes it to JSON and posts it either
 * to the quotes news search or to the analyst news search. Both methods write the keyword into the
 * shared field before sending, and each callback checks its own keyword against that field. A
 * matching reply is parsed into a result page when its sub-code matches the expected value; any
 * other outcome goes to the presenter as an error.
 */
package com.evretra.bls.news.homenewssearch.model;

import android.text.TextUtils;

import com.evretra.bls.news.homenewslist.entity.HomeNewsReturnBean;
import com.evretra.bls.news.homenewssearch.interfaces.HomeNewsSearchMVP;
import com.evretra.bls.news.homenewssearch.interfaces.HomeNewsSearchSubPresenter;
import com.evretra.bls.uilib.module.common.api.SearchApi;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.common.entity.SearchReqBean;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

/**
 * Sends paged keyword searches and reports every outcome for the latest keyword to the presenter.
 * onCompleted does nothing.
 */
public class ImpHomeNewsSearchModel implements HomeNewsSearchMVP.IModel {
    private final HomeNewsSearchSubPresenter iPresenter;
    /**
     * The keyword of the latest search. Replies to an earlier keyword are dropped.
     */
    private String searchContent;

    public ImpHomeNewsSearchModel(HomeNewsSearchSubPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mSearch(int pageId, String searchContent) {
        // Set before the request is sent, so any reply still pending for an older keyword fails
        // the check in its callback.
        this.searchContent = searchContent;
        SearchReqBean searchReqBean = new SearchReqBean();
        searchReqBean.setPageIndex(pageId);
        searchReqBean.setKeyword(searchContent);

        SearchApi.postSearchQuotesNews(BLJsonUtils.toJson(searchReqBean), new CallBack() {
            @Override
            public void onError(boolean isNetInvalidate, int code, String error) {
                // The left-hand searchContent is this call's parameter captured by the callback;
                // the right-hand one is the field. Example: searching for gold and then oil leaves
                // the field at oil, so the gold reply returns here unreported.
                if (!TextUtils.equals(searchContent, ImpHomeNewsSearchModel.this.searchContent)) return;
                iPresenter.m2pGetNetError(isNetInvalidate, error);
            }
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (!TextUtils.equals(searchContent, ImpHomeNewsSearchModel.this.searchContent)) return;
                // Only this fixed sub-code is treated as success; any other sub-code is reported
                // as an error with netFailure set to true and the server message.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // The body is parsed as HomeNewsReturnBean and handed on through its generic
                    // page type.
                    PageByIndexReturnBean<MarketNewsBean> returnBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), HomeNewsReturnBean.class);
                    iPresenter.m2pGetSuccess(returnBean);
                } else {
                    iPresenter.m2pGetNetError(true, returnModel.getMessage());
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void p2mSearchAnalyst(int curPage, String searchContent) {
        // Same flow as p2mSearch against the analyst endpoint; because both methods share the
        // keyword field, a pending reply from either endpoint is dropped once a different keyword
        // is searched.
        this.searchContent = searchContent;
        SearchReqBean searchReqBean = new SearchReqBean();
        searchReqBean.setPageIndex(curPage);
        searchReqBean.setKeyword(searchContent);

        SearchApi.postSearchAnalystNews(BLJsonUtils.toJson(searchReqBean), new CallBack() {
            @Override
            public void onError(boolean isNetInvalidate, int code, String error) {
                if (!TextUtils.equals(searchContent, ImpHomeNewsSearchModel.this.searchContent)) return;
                iPresenter.m2pGetNetError(isNetInvalidate, error);
            }

            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (!TextUtils.equals(searchContent, ImpHomeNewsSearchModel.this.searchContent)) return;
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    PageByIndexReturnBean<MarketNewsBean> returnBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), HomeNewsReturnBean.class);
                    iPresenter.m2pGetSuccess(returnBean);
                } else {
                    iPresenter.m2pGetNetError(true, returnModel.getMessage());
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }
}
