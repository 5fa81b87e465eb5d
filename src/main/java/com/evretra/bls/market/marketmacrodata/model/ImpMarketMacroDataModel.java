/*
 * Sends each kline request and reports its outcome to the presenter it was built with, as an m2p
 * callback.
 */
package com.evretra.bls.market.marketmacrodata.model;

import android.text.TextUtils;

import com.evretra.bls.market.marketmacrodata.interfaces.MarketMacroDataMVP;
import com.evretra.bls.uilib.entity.market.HistoryReturnBean;
import com.evretra.bls.uilib.entity.market.MarketKlineReqBean;
import com.evretra.bls.uilib.module.market.api.MarketApi;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

public class ImpMarketMacroDataModel implements MarketMacroDataMVP.IModel {

    private final MarketMacroDataMVP.IPresenter iPresenter;

    public ImpMarketMacroDataModel(MarketMacroDataMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetMarket(MarketKlineReqBean reqBean) {
        // The request bean is sent in its JSON form. The callback runs later, so the presenter
        // checks that it is still attached before it touches the view.
        MarketApi.postKline(BLJsonUtils.toJson(reqBean), new CallBack() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(boolean isNetError, int errorCode, String errorMsg) {
                iPresenter.m2pGetKlineNetError(isNetError);
            }

            @Override
            public void onSuccess(ReturnModel object) {
                // Only this one sub-code is parsed as chart data. Every other sub-code is reported
                // like a network failure with isNetError set to true, so the view shows its error
                // state and not an empty chart.
                if (TextUtils.equals(object.getSubCode(), "1000000")) {
                    HistoryReturnBean historyReturnBean = BLJsonUtils.fromJson(object.getBodyMessage(), HistoryReturnBean.class);
                    iPresenter.m2pGetKlineSuccess(historyReturnBean);
                } else {
                    iPresenter.m2pGetKlineNetError(true);
                }
            }
        });
    }
}
