/*
 * Fetches global metal production data through VipApi and reports the result to the presenter that
 * owns this model. A reply counts as success only when its sub-code matches; its body is then
 * parsed as a JSON list of MapViewBean. Every other outcome goes to the failure callback.
 */
package com.evretra.bls.vip.metal.basics.goldoutput.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.vip.metal.basics.goldoutput.entity.MapViewBean;
import com.evretra.bls.vip.metal.basics.goldoutput.interfaces.GoldOutputMVP;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpGoldOutputModel implements GoldOutputMVP.IModel {

    /**
     * Given at construction; every result of a request is delivered to this presenter.
     */
    private final GoldOutputMVP.IPresenter iPresenter;

    public ImpGoldOutputModel(GoldOutputMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mRequestMapData() {
        VipApi.getMetalGlobalProduction(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only sub-code "1000000" is treated as success. Any other sub-code passes the
                // reply's message to the failure path.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    List<MapViewBean> list = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), MapViewBean.class);
                    iPresenter.m2pQueryDataSuccess(list);
                } else {
                    iPresenter.m2pQueryDataFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isServerErr, int errCode, String errMsg) {
                // Network and server errors take the same failure path as a rejected reply;
                // isServerErr and errCode are not passed on.
                iPresenter.m2pQueryDataFailure(errMsg);
            }
        });
    }
}
