package com.evretra.bls.news.flashsearch.model;

import android.text.TextUtils;

import com.evretra.bls.news.entity.FlashPageByIndexReturnBean;
import com.evretra.bls.news.flashsearch.interfaces.FlashSearchMVP;
import com.evretra.bls.news.flashsearch.interfaces.IFlashSubSearchPresenter;
import com.evretra.bls.uilib.module.common.api.SearchApi;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.common.entity.SearchReqBean;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

/**
 * Sends one search request per call and reports the result for the latest keyword to the
 * presenter. It keeps no paging state of its own.
 */
public class ImpFlashSearchModel implements FlashSearchMVP.IModel {
    private final IFlashSubSearchPresenter iPresenter;
    /**
     * The keyword of the latest search. Replies to an earlier keyword are dropped.
     */
    private String searchContent;

    public ImpFlashSearchModel(IFlashSubSearchPresenter presenter) {
        iPresenter = presenter;
    }

    @Override
    public void p2mSearch(int curPage, String searchContent) {
        this.searchContent = searchContent;
        SearchReqBean searchReqBean = new SearchReqBean();
        searchReqBean.setPageIndex(curPage);
        searchReqBean.setKeyword(searchContent);

        SearchApi.postSearchNews(BLJsonUtils.toJson(searchReqBean), new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (!TextUtils.equals(searchContent, ImpFlashSearchModel.this.searchContent)) return;
                // "1000000" is the sub code of a successful request
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // The body is parsed as FlashPageByIndexReturnBean so the presenter receives
                    // FlashBean items.
                    PageByIndexReturnBean returnBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), FlashPageByIndexReturnBean.class);
                    iPresenter.m2pGetSuccess(returnBean);
                } else {
                    // Any other sub code is reported with isNet true, so the screen shows the same
                    // failure state as for a dropped connection.
                    iPresenter.m2pGetNetError(true, returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int status, String message) {
                if (!TextUtils.equals(searchContent, ImpFlashSearchModel.this.searchContent)) return;
                // isNetError and message are passed on unchanged; status is dropped.
                iPresenter.m2pGetNetError(isNetError, message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
