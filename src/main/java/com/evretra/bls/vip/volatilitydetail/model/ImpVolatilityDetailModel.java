/*
 * Fetches forex volatility from VipApi and reports each outcome to the presenter that is passed in
 * at construction. The two overloads make the same API call: one by int tag with a null code, the
 * other by code with tag 0. Both callbacks follow the same rule. A reply whose sub-code equals
 * "1000000" has its body parsed into a list of VolatilityBean and is passed on as a success. Any
 * other reply, and any transport error, becomes a failure. onCompleted does nothing, so the
 * presenter gets exactly one call for each reply or error.
 */
package com.evretra.bls.vip.volatilitydetail.model;

import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.vip.forex.technique.entity.VolatilityBean;
import com.evretra.bls.vip.volatilitydetail.interfaces.VolatilityDetailMVP;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;


public class ImpVolatilityDetailModel implements VolatilityDetailMVP.IModel {
    /**
     * Every result goes back through this presenter, which decides whether the view is still
     * attached.
     */
    private final VolatilityDetailMVP.IPresenter iPresenter;

    public ImpVolatilityDetailModel(VolatilityDetailMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetFxVolatility(int tag) {
        // Requests by tag with no code, the counterpart of the code overload below.
        VipApi.getFxVolatility(tag , null, new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnBean) {
                if (StringUtil.isEquals(returnBean.getSubCode(), "1000000")) {
                    // The parsed list can be empty; the presenter, not this method, chooses
                    // between the empty state and the data state.
                    List<VolatilityBean> list = BLJsonUtils.fromJsonToList(returnBean.getBodyMessage(), VolatilityBean.class);
                    iPresenter.m2pGetDataSuccess(list);
                } else {
                    // A reply with any other sub-code still passes true as the network flag, the
                    // same value a network error sets, together with the server's message.
                    iPresenter.m2pGetDataFailure(true, returnBean.getMessage());
                }
            }

            @Override
            public void onError(boolean netWorkError, int code, String message) {
                // Only the network flag and the message reach the presenter; the error code is
                // dropped.
                iPresenter.m2pGetDataFailure(netWorkError, message);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void p2mGetFxVolatility(String forex) {
        // Tag 0 is sent together with the code, which mirrors the null code sent by the tag
        // overload.
        VipApi.getFxVolatility(0 , forex, new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnBean) {
                if (StringUtil.isEquals(returnBean.getSubCode(), "1000000")) {
                    List<VolatilityBean> list = BLJsonUtils.fromJsonToList(returnBean.getBodyMessage(), VolatilityBean.class);
                    iPresenter.m2pGetDataSuccess(list);
                } else {
                    iPresenter.m2pGetDataFailure(true, returnBean.getMessage());
                }
            }

            @Override
            public void onError(boolean netWorkError, int code, String message) {
                iPresenter.m2pGetDataFailure(netWorkError, message);
            }

            @Override
            public void onCompleted() {
            }
        });
    }
}
