/*
 * Fetches the mechanism list and a mechanism type's available dates through MacroDataApi, and
 * hands each result back to the presenter through its m2p callbacks. Each request ends in exactly
 * one of three calls: success with the parsed JSON body, failure with subcode and message, or a
 * network error from onError. p2mGetTime passes its bean back in every callback, so the presenter
 * can tell which selection a reply belongs to.
 */
package com.evretra.bls.data.report.fragment.model;

import android.text.TextUtils;

import com.evretra.bls.data.entity.OrganzationDataBean;
import com.evretra.bls.data.report.fragment.interfaces.ReportMVP;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpReportModel implements ReportMVP.IModel {

    private final ReportMVP.IPresenter iPresenter;

    public ImpReportModel(ReportMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetData() {
        MacroDataApi.getMechanismList(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only the subcode "1000000" counts as success; any other subcode goes to the
                // failure callback along with the server message.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    List<OrganzationDataBean> dataBeans = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), OrganzationDataBean.class);
                    iPresenter.m2pGetSuccess(dataBeans);
                } else {
                    iPresenter.m2pGetFailure(returnModel.getSubCode(), returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int statusCode, String msg) {
                iPresenter.m2pGetNetError(isNetError, msg);
            }
        });
    }

    @Override
    public void p2mGetTime(OrganzationDataBean tempBean) {
        // The bean must hold at least one type, and only the first type's id is sent.
        MacroDataApi.getMechanismDateList(tempBean.getMechanismId(), tempBean.getTypes().get(0).getTypeId(), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // The body is parsed as a list of Long timestamps, which the presenter
                    // multiplies by 1000, so they are read as seconds.
                    List<Long> dataBeans = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), Long.class);
                    iPresenter.m2pGetTimeSuccess(tempBean, dataBeans);
                } else {
                    iPresenter.m2pGetTimeFailure(tempBean, returnModel.getSubCode(), returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int statusCode, String msg) {
                iPresenter.m2pGetTimeNetError(tempBean, isNetError, msg);
            }
        });
    }

}
