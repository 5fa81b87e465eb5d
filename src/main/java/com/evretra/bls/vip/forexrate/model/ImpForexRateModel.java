/*
 * Fetches spot or long rate lists for one currency and hands the outcome to the presenter given to
 * the constructor. The request runs through VipApi with an asynchronous callback. A matching
 * sub-code leads to m2pGetDataSuccess, with null when the body is empty. Any other sub-code, or a
 * transport error, leads to m2pGetDataFailure.
 */
package com.evretra.bls.vip.forexrate.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.vip.forexrate.interfaces.ForexRateMVP;
import com.evretra.bls.vip.view.ForexRateBean;
import com.evretra.bls.vip.view.RateViewReturnBean;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpForexRateModel implements ForexRateMVP.IModel {
    private final ForexRateMVP.IPresenter iPresenter;

    public ImpForexRateModel(ForexRateMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetData(String currency, int types, int userId) {
        VipApi.getSpotLongByCurrency(currency, types, LoginUtil.getUserId(), new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only this exact sub-code counts as success; any other value is reported with
                // showRetry set to true and the server's message.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    if (TextUtils.isEmpty(returnModel.getBodyMessage())) {
                        iPresenter.m2pGetDataSuccess(null);
                    } else {
                        RateViewReturnBean returnBeans = BLJsonUtils.fromJson(returnModel.getBodyMessage(), RateViewReturnBean.class);
                        // Picks one of the two lists in the parsed body: 0 selects getSpot and
                        // every other value selects getLongX, so the forward screen's 3 reads the
                        // long list.
                        List<ForexRateBean> forexRateBeans = types == 0 ? returnBeans.getSpot() : returnBeans.getLongX();
                        iPresenter.m2pGetDataSuccess(forexRateBeans);
                    }
                } else {
                    iPresenter.m2pGetDataFailure(true, returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isServerErr, int errCode, String errMsg) {
                iPresenter.m2pGetDataFailure(isServerErr, errMsg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
