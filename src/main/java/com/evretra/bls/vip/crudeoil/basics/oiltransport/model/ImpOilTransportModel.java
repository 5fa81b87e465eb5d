/*
 * Fetches the detail record from the VIP API, either for a tab type alone or for a tab type with a
 * start and end time, and turns each reply into exactly one callback on the presenter given to the
 * constructor. Both methods handle replies the same way: a matching sub-code yields a parsed bean
 * or null, and anything else yields a failure that carries a message.
 */
package com.evretra.bls.vip.crudeoil.basics.oiltransport.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.entity.MajorCountryDetailBean;
import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.vip.crudeoil.basics.oiltransport.interfaces.OilTransportMVP;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

public class ImpOilTransportModel implements OilTransportMVP.IModel {

    /**
     * Receives every result, called from inside the network callbacks.
     */
    private final OilTransportMVP.IPresenter iPresenter;

    public ImpOilTransportModel(OilTransportMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetData(int tabType) {
        VipApi.getOilMajorCountry(tabType, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only the sub-code "1000000" counts as success; any other sub-code, even inside
                // an onSuccess reply, goes to the failure path with the reply's message.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // A success reply with an empty body is passed on as a null bean instead of
                    // being parsed, so the presenter and view must accept null.
                    if (TextUtils.isEmpty(returnModel.getBodyMessage())) {
                        iPresenter.m2pQueryDtaSuccess(null);
                    } else {
                        MajorCountryDetailBean detailBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), MajorCountryDetailBean.class);
                        iPresenter.m2pQueryDtaSuccess(detailBean);
                    }
                } else {
                    iPresenter.m2pQueryDtaFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetErr, int errCode, String message) {
                // Network or server errors also end in the failure callback, carrying only the
                // message text.
                iPresenter.m2pQueryDtaFailure(message);
            }
        });
    }

    @Override
    public void p2mGetDataByDate(int tabType, long time, long endTime) {
        VipApi.getOilMajorCountry(tabType, time, endTime, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    if (TextUtils.isEmpty(returnModel.getBodyMessage())) {
                        iPresenter.m2pQueryDtaSuccess(null);
                    } else {
                        MajorCountryDetailBean detailBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), MajorCountryDetailBean.class);
                        iPresenter.m2pQueryDtaSuccess(detailBean);
                    }
                } else {
                    iPresenter.m2pQueryDtaFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetErr, int errCode, String message) {
                iPresenter.m2pQueryDtaFailure(message);
            }
        });
    }
}
