/*
 * Fetches chart history for one institution and hands either the parsed result or the failure back
 * to the presenter given at construction.
 */
package com.evretra.bls.data.organization.chart.model;

import android.text.TextUtils;

import com.evretra.bls.data.entity.CommodityBean;
import com.evretra.bls.data.entity.OrganzationChartReturnBean;
import com.evretra.bls.data.entity.OrganzationDataBean;
import com.evretra.bls.data.entity.OrganzationTypeBean;
import com.evretra.bls.data.organization.chart.interfaces.OrganzationChartMVP;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

public class ImpOrganzationChartModel implements OrganzationChartMVP.IModel {

    private final OrganzationChartMVP.IPresenter iPresenter;

    public ImpOrganzationChartModel(OrganzationChartMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetHistory(OrganzationDataBean tempBean) {
        // Only the first type entry is read, so tempBean must hold at least one type. Its first
        // commodity's id is sent, or -1 when that type has no commodities, together with that
        // type's chart start and end times.
        MacroDataApi.getHistoryData(tempBean.getMechanismId(), tempBean.getTypes().get(0).getTypeId(), tempBean.getTypes().get(0).getCommodities() == null || tempBean.getTypes().get(0).getCommodities().size() == 0 ? -1 : tempBean.getTypes().get(0).getCommodities().get(0).getCommodityId(), tempBean.getTypes().get(0).getChartStartTime(), tempBean.getTypes().get(0).getChartEndTime(), new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only this subcode counts as success, and only then is the body parsed into an
                // OrganzationChartReturnBean. Any other subcode goes to m2pGetNetError with the
                // flag set to true and the server message.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    OrganzationChartReturnBean bean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), OrganzationChartReturnBean.class);
                    iPresenter.m2pGetSuccess(bean);
                } else {
                    iPresenter.m2pGetNetError(true, returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isException, int code, String msg) {
                // Transport errors pass their own exception flag and message through unchanged.
                iPresenter.m2pGetNetError(isException, msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}
