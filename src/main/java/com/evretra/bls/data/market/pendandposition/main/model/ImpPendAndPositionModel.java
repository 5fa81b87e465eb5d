/*
 * Fetches the currency pair list for the pending-order screen and reports the result to the
 * presenter given at construction. p2mGetSwap starts an asynchronous request. The callback then
 * either parses the body into CurrencySwapBean items or signals failure.
 */
package com.evretra.bls.data.market.pendandposition.main.model;

import android.text.TextUtils;

import com.evretra.bls.data.market.pendandposition.main.entity.CurrencySwapBean;
import com.evretra.bls.data.market.pendandposition.main.interfaces.PendAndPositionMVP;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpPendAndPositionModel implements PendAndPositionMVP.IModel {
    private final PendAndPositionMVP.IPresenter iPresenter;

    public ImpPendAndPositionModel(PendAndPositionMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetSwap() {
        MacroDataApi.getPendingOrderPairList(new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only this sub code counts as success. Any other reply reaches the presenter as a
                // failure flagged as not a network error.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    List<CurrencySwapBean> swapBeans = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(),
                            CurrencySwapBean.class);
                    iPresenter.m2pGetSwapSuccess(swapBeans);
                    return;
                }
                iPresenter.m2pGetSwapFailure(false);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(boolean netWorkError, int code, String proError) {
                // Only the network flag is passed on; the code and the message are dropped.
                iPresenter.m2pGetSwapFailure(netWorkError);
            }
        });
    }
}
