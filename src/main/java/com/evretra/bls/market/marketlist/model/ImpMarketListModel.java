/*
 * Fetches one page of stocks for a list type and reports the outcome back to the list presenter.
 * p2mGetData asks MarketApi for the page and routes each callback to that presenter. A success sub
 * code leads to m2pGetSuccess with the parsed page. Any other sub code, or a transport error,
 * leads to m2pGetNetError.
 */
package com.evretra.bls.market.marketlist.model;

import android.text.TextUtils;

import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.entity.MarketStockValueReturnBean;
import com.evretra.bls.market.marketlist.interfaces.MarketListMVP;
import com.evretra.bls.market.marketmain.other.model.ImpBaseMarketStockListModel;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.market.api.MarketApi;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

/**
 * <p> Desc: QuState Dynamic Model </p>
 */
public class ImpMarketListModel extends ImpBaseMarketStockListModel implements MarketListMVP.IModel {

    private final MarketListMVP.IPresenter iPresenter;

    /**
     * Passes the presenter to the base model and also keeps it under the list-specific type, since
     * the m2p callbacks used below are declared only on MarketListMVP.IPresenter.
     */
    public ImpMarketListModel(MarketListMVP.IPresenter iPresenter) {
        super(iPresenter);
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetData(int pageIndex, String type) {
        MarketApi.getStocksByType(pageIndex, type, new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // "1000000" is the success sub code
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // The body is parsed as MarketStockValueReturnBean, which is handed on as a
                    // page of MarketStockValueBean.
                    PageByIndexReturnBean<MarketStockValueBean> returnBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), MarketStockValueReturnBean.class);
                    iPresenter.m2pGetSuccess(returnBean);
                } else {
                    // A reply that arrives but has any other sub code is reported with isNetError
                    // true, so the view treats it like a network failure.
                    iPresenter.m2pGetNetError(true, returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int code, String msg) {
                iPresenter.m2pGetNetError(isNetError, msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}
