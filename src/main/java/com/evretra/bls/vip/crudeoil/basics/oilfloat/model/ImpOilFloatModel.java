/*
 * Fetches tanker floating data for a time range and tanker type and hands the result to the
 * presenter given at construction. The end time is moved to the end of its day before the request.
 * Each response ends in one presenter callback: success with a parsed bean or null, or failure
 * with a message.
 */
package com.evretra.bls.vip.crudeoil.basics.oilfloat.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.vip.crudeoil.basics.oilfloat.entity.OilTankerFloatingBean;
import com.evretra.bls.vip.crudeoil.basics.oilfloat.interfaces.OilFloatMVP;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

/**
 * Function:原油基础-原油运输-油轮浮漂页面 Model处理
 */
public class ImpOilFloatModel implements OilFloatMVP.IModel {
    /**
     * Receives every result of p2mGetData; the model never talks to the view directly.
     */
    private final OilFloatMVP.IPresenter iPresenter;

    public ImpOilFloatModel(OilFloatMVP.IPresenter presenter) {
        iPresenter = presenter;
    }

    @Override
    public void p2mGetData(long endTime, long startTime, int currency) {
        // getDayEndTime works in milliseconds, so seconds go up by 1000 and the result comes back
        // down by 1000L; the division truncates to whole seconds.
        if (endTime != 0)
            endTime = BlsDateFormat.getDayEndTime(endTime * 1000) / 1000L;
        VipApi.getOilTankerFloating(endTime, startTime, currency, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only subcode "1000000" counts as success. Any other subcode shows a toast
                // and reaches the presenter as a failure.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // An empty body still counts as success but sends null, so the view ends its
                    // refresh and keeps the data it already shows.
                    if (TextUtils.isEmpty(returnModel.getBodyMessage()))
                        iPresenter.m2pQueryDtaSuccess(null);
                    else {
                        OilTankerFloatingBean oilTankerFloatingBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), OilTankerFloatingBean.class);
                        iPresenter.m2pQueryDtaSuccess(oilTankerFloatingBean);
                    }
                } else {
                    // The server message is both shown as a toast and passed on, although the
                    // presenter does not use its text.
                    ToastUtil.show(returnModel.getMessage());
                    iPresenter.m2pQueryDtaFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isTokenCanceled, int status, String message) {
                // Transport errors reach the presenter the same way as a bad subcode, but without
                // a toast.
                iPresenter.m2pQueryDtaFailure(message);
            }
        });
    }
}
