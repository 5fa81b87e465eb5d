/*
 * Fetches kline data, kline data by range and accumulated volume through MarketApi and passes each
 * parsed result to the presenter given at construction. Each request object is serialized to JSON
 * before sending, and each reply body is parsed with BLJsonUtils. In every call only a sub-code of
 * 1000000 counts as success. Kline loads report either success or failure. Range and volume loads
 * call the presenter only on a usable success.
 */
package com.evretra.bls.market.detail.main.model;

import android.text.TextUtils;

import com.evretra.bls.market.detail.main.interfaces.BaseMarketDetailMVP;
import com.evretra.bls.market.entity.AccumulatedVolumeBean;
import com.evretra.bls.market.entity.MarketKlineByRangeReqBean;
import com.evretra.bls.uilib.entity.market.HistoryReturnBean;
import com.evretra.bls.uilib.entity.market.MarketKlineReqBean;
import com.evretra.bls.uilib.module.market.api.MarketApi;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

public class ImpBaseMarketDetailModel implements BaseMarketDetailMVP.IModel {

    /**
     * This presenter receives every callback; ImpMarketDetailModel passes the same object here
     * through super.
     */
    private final BaseMarketDetailMVP.IPresenter iPresenter;

    public ImpBaseMarketDetailModel(BaseMarketDetailMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    /**
     * tempBean is final so the anonymous callback can capture it and hand it back with the result.
     * For example, a tempBean with isPre true comes back with its isPre still true.
     */
    @Override
    public void p2mGetKline(final TempKBean tempBean, MarketKlineReqBean reqBean) {
        MarketApi.postKline(BLJsonUtils.toJson(reqBean), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Sub-code 1000000 leads to the success callback with the parsed body. Any other
                // sub-code leads to the failure callback with the server message.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    HistoryReturnBean bean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), HistoryReturnBean.class);
                    iPresenter.m2pGetKlineSuccess(tempBean, bean);
                } else {
                    iPresenter.m2pGetKlineFailure(tempBean, returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetWorkError, int errorCode, String msg) {
                // Network and HTTP errors take the same failure path as a rejected sub-code, with
                // the callback's msg.
                iPresenter.m2pGetKlineFailure(tempBean, msg);
            }
        });
    }

    /**
     * Unlike p2mGetKline, this reports nothing on a rejected sub-code or an error.
     */
    @Override
    public void p2mGetKlineRange(final TempKRangeBean tempBean, MarketKlineByRangeReqBean reqBean) {

        MarketApi.postKlineByRange(BLJsonUtils.toJson(reqBean), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    HistoryReturnBean bean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), HistoryReturnBean.class);
                    // A body that fails to parse, or one with no C, is dropped, so the presenter
                    // never gets a range bean without C.
                    if (bean!=null&&bean.getC()!=null) {
                        iPresenter.m2pGetKlineRangeSuccess(tempBean, bean);
                    }
                }
            }

            @Override
            public void onError(boolean isNetWorkError, int errorCode, String msg) {

            }
        });
    }

    /**
     * cycle is final so the callback can stamp it onto the parsed bean.
     */
    @Override
    public void p2mGetAccumulatedVolume(String code, final int cycle) {
        MarketApi.getAccumulatedVolume(code, cycle, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    AccumulatedVolumeBean bean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), AccumulatedVolumeBean.class);
                    if (bean!=null) {
                        // The reply is tagged with the cycle it was asked for, so a slow reply can
                        // be told apart from a newer request for another cycle.
                        bean.setCycle(cycle);
                        iPresenter.m2pGetAccumulatedVolumeSuccess(bean);
                    }
                }
            }

            @Override
            public void onError(boolean isNetWorkError, int errorCode, String msg) {

            }
        });
    }

}
