/*
 * Fetches one area's major-country detail from the VIP API, either without dates or for a start
 * and end time, and reports the result to the presenter given at construction. Both requests
 * handle the reply the same way. A matching sub-code with a body is parsed from JSON into the
 * bean, and an empty body is reported as success with null. Any other sub-code, or a transport
 * error, becomes a failure.
 */
package com.evretra.bls.vip.crudeoil.basics.oiltransportland.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.entity.MajorCountryDetailBean;
import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.vip.crudeoil.basics.oiltransportland.interfaces.OilTransportLandMVP;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

public class ImpOilTransportLandModel implements OilTransportLandMVP.IModel {
    /**
     * Receives every result from both requests; the model keeps no other state.
     */
    private final OilTransportLandMVP.IPresenter iPresenter;

    public ImpOilTransportLandModel(OilTransportLandMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetData(int areaID) {
        VipApi.getOilMajorCountry(areaID, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // Only the sub-code "1000000" counts as success; any other value sends the
                // server's message down the failure path.
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    // An empty body is not treated as an error: success with null lets the view
                    // show its empty state.
                    if (TextUtils.isEmpty(model.getBodyMessage())) {
                        iPresenter.m2pQueryDtaSuccess(null);
                        return;
                    }
                    MajorCountryDetailBean bean = BLJsonUtils.fromJson(model.getBodyMessage(), MajorCountryDetailBean.class);
                    iPresenter.m2pQueryDtaSuccess(bean);
                } else {
                    iPresenter.m2pQueryDtaFailure(model.getMessage());
                }
            }

            @Override
            public void onError(boolean isLogout, int code, String message) {
                iPresenter.m2pQueryDtaFailure(message);
            }
        });
    }

    @Override
    public void p2mGetDataByDate(int areaID, long startTime, long endTime) {
        VipApi.getOilMajorCountry(areaID, startTime, endTime, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    if (TextUtils.isEmpty(model.getBodyMessage())) {
                        iPresenter.m2pQueryDtaSuccess(null);
                        return;
                    }
                    MajorCountryDetailBean bean = BLJsonUtils.fromJson(model.getBodyMessage(), MajorCountryDetailBean.class);
                    iPresenter.m2pQueryDtaSuccess(bean);
                } else {
                    iPresenter.m2pQueryDtaFailure(model.getMessage());
                }
            }

            @Override
            public void onError(boolean isLogout, int code, String message) {
                iPresenter.m2pQueryDtaFailure(message);
            }
        });
    }
}
