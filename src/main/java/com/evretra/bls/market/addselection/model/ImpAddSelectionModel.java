/*
 * Implements the search model by sending search, add-to-watchlist and delete requests through
 * SearchApi and MarketApi. Each outcome is routed to the matching presenter callback. All three
 * requests treat sub code "1000000" as success. Adding also maps "1006A04" to the watchlist limit
 * callback. Search results refresh MarketHelper's values before the presenter hears of them, and
 * onCompleted does nothing in each request.
 */
package com.evretra.bls.market.addselection.model;

import android.text.TextUtils;

import com.evretra.bls.market.addselection.interfaces.AddSelectionMVP;
import com.evretra.bls.market.entity.MarketStockValueReturnBean;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.uilib.module.common.api.SearchApi;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.common.entity.SearchReqBean;
import com.evretra.bls.uilib.module.market.api.MarketApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

public class ImpAddSelectionModel implements AddSelectionMVP.IModel {

    /**
     * Receives every result; it is fixed at construction and held for the model's lifetime.
     */
    private final AddSelectionMVP.IPresenter iPresenter;

    public ImpAddSelectionModel(AddSelectionMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mSearch(int pageIndex, String searchContent) {
        // The request body is the page index and keyword, serialized to JSON.
        SearchReqBean bean = new SearchReqBean();
        bean.setPageIndex(pageIndex);
        bean.setKeyword(searchContent);

        SearchApi.postSearchQuotes(BLJsonUtils.toJson(bean), new CallBack() {
            @Override
            public void onSuccess(ReturnModel response) {
                if (TextUtils.equals(response.getSubCode(), "1000000")) {
                    // The body is parsed as MarketStockValueReturnBean and used as a
                    // PageByIndexReturnBean. Its page data is pushed into MarketHelper before the
                    // presenter is called, so shared values are current when the view updates.
                    PageByIndexReturnBean result = BLJsonUtils.fromJson(response.getBodyMessage(), MarketStockValueReturnBean.class);
                    MarketHelper.getInstance().updataValueByApi(result.getPageDatas());
                    // The keyword is handed back so the presenter can tell which search this
                    // result belongs to.
                    iPresenter.m2pSearchSuccess(searchContent, result);
                } else {
                    // Any other sub code is reported as a failure with isNetError set to true and
                    // the server's message.
                    iPresenter.m2pSearchNetError(searchContent, true, response.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int code, String errmsg) {
                // Transport errors pass their own isNetError flag through unchanged.
                iPresenter.m2pSearchNetError(searchContent, isNetError, errmsg);
            }

            @Override
            public void onCompleted() {

            }
        });


    }

    @Override
    public void p2mAddMyStock(String stockCode) {
        // Sends the current user id from LoginUtil together with the code.
        MarketApi.postAddMyStock(stockCode, LoginUtil.getUserId(), new CallBack() {
            @Override
            public void onSuccess(ReturnModel response) {
                if (TextUtils.equals(response.getSubCode(), "1000000")) {
                    iPresenter.m2pAddMyStockSuccess(stockCode);
                } else if (TextUtils.equals(response.getSubCode(), "1006A04")) {
                    iPresenter.m2pAddMyStockUpLimit(response.getMessage());
                } else {
                    iPresenter.m2pAddMyStockFailure(response.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int code, String errmsg) {
                // Transport errors and non-limit server failures both end in m2pAddMyStockFailure.
                iPresenter.m2pAddMyStockFailure(errmsg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void p2mDeleteMyStock(String stockCode) {
        MarketApi.deleteMyStock(stockCode, LoginUtil.getUserId(), new CallBack() {
            @Override
            public void onSuccess(ReturnModel response) {
                // Deleting has no limit case; every non-success sub code becomes a failure.
                if (TextUtils.equals(response.getSubCode(), "1000000")) {
                    iPresenter.m2pDeleteMyStockSuccess(stockCode);
                } else {
                    iPresenter.m2pDeleteMyStockFailure(response.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int code, String errmsg) {
                // Transport errors report only their message here; the isNetError flag is dropped.
                iPresenter.m2pDeleteMyStockFailure(errmsg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
