/*
 * Fetches global production data through VipApi and parses the response body into a MapViewBean
 * list for the presenter. The request is answered through a callback, and each callback path ends
 * in one presenter call, either success or failure.
 */
package com.evretra.bls.vip.metal.basics.goldoutputland.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.vip.metal.basics.goldoutput.entity.MapViewBean;
import com.evretra.bls.vip.metal.basics.goldoutputland.interfaces.GoldOutputLandMVP;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpGoldOutputLandModel implements GoldOutputLandMVP.IModel {

    /**
     * Held from construction so the asynchronous callback can report back once the request
     * returns.
     */
    private final GoldOutputLandMVP.IPresenter iPresenter;

    public ImpGoldOutputLandModel(GoldOutputLandMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mRequestMapData() {
        VipApi.getMetalGlobalProduction(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only a sub-code equal to "1000000" counts as success; any other sub-code is
                // reported as a failure with the server's message, even though the call itself
                // completed.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    List<MapViewBean> list = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), MapViewBean.class);
                    iPresenter.m2pQueryDataSuccess(list);

                } else {
                    iPresenter.m2pQueryDataFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isTokenOverdue, int cid, String errorMessage) {
                // Transport and token errors share the same failure path; the token flag and cid
                // are ignored.
                iPresenter.m2pQueryDataFailure(errorMessage);
            }
        });
    }
}
