/*
 * Runs the paged stock search against the search API and routes the reply back to the presenter.
 * Each call stores its keyword in a field, and both callbacks compare their own keyword with that
 * field. A reply to a search that has since been replaced by a different keyword is therefore
 * dropped, while two calls with the same keyword both get through. On the success sub code, the
 * body is parsed as a page of stock values, pushed into MarketHelper and then passed to the
 * presenter; any other sub code, or a transport error, is reported as an error.
 */
package com.evretra.bls.market.marketsearch.model;

import android.text.TextUtils;

import com.evretra.bls.market.entity.MarketStockValueReturnBean;
import com.evretra.bls.market.marketmain.other.model.ImpBaseMarketStockListModel;
import com.evretra.bls.market.marketsearch.interfaces.MarketSearchMVP;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.uilib.module.common.api.SearchApi;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.common.entity.SearchReqBean;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

public class ImpMarketSearchModel extends ImpBaseMarketStockListModel implements MarketSearchMVP.IModel {
    private final MarketSearchMVP.IPresenter iPresenter;
    /**
     * The keyword of the latest search. Replies to an earlier keyword are dropped.
     */
    private String keyBord;

    public ImpMarketSearchModel(MarketSearchMVP.IPresenter iPresenter) {
        // The base stock-list model receives the same presenter that this class keeps for the
        // search callbacks.
        super(iPresenter);
        this.iPresenter = iPresenter;
    }

    /**
     * 搜索
     */
    @Override
    public void p2mSearch(int pageIndex, String keyBord) {
        // Stored before the request is sent, so any reply is compared against the newest keyword.
        this.keyBord = keyBord;
        SearchReqBean searchReqBean = new SearchReqBean();
        searchReqBean.setPageIndex(pageIndex);
        searchReqBean.setKeyword(keyBord);
        SearchApi.postSearchQuotes(BLJsonUtils.toJson(searchReqBean), new CallBack() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(ReturnModel response) {
                // The parameter is the keyword captured for this request and the field is the
                // newest one: searching "ab" and then "abc" drops the reply for "ab".
                if (!TextUtils.equals(keyBord, ImpMarketSearchModel.this.keyBord)) return;
                //code 1000000  是成功
                if (TextUtils.equals(response.getSubCode(), "1000000")) {
                    // MarketHelper is updated with the page's values before the presenter sees the
                    // page, so the helper already holds them when the list redraws.
                    PageByIndexReturnBean bean = BLJsonUtils.fromJson(response.getBodyMessage(), MarketStockValueReturnBean.class);
                    MarketHelper.getInstance().updataValueByApi(bean.getPageDatas());
                    iPresenter.m2pGetSuccess(bean);
                } else {
                    // A reply whose sub code is not the success code is reported with
                    // isConnectServer set to true, together with the response message.
                    iPresenter.m2pGetNetError(true, response.getMessage());
                }

            }

            @Override
            public void onError(boolean isNetError, int code, String msg) {
                if (!TextUtils.equals(keyBord, ImpMarketSearchModel.this.keyBord)) return;
                // Transport failures pass on the callback's own flag and message; the numeric code
                // is not forwarded.
                iPresenter.m2pGetNetError(isNetError, msg);
            }
        });
    }
}
