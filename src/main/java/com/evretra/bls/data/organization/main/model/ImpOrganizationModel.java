/*
 * Fetches organization data through MacroDataApi and reports each outcome back to the presenter.
 * p2mGetData loads the full mechanism list, and p2mGetTime loads the available dates for one
 * selection. In both, a reply whose sub code equals "1000000" has its JSON body parsed and passed
 * on as a success. Any other sub code is reported as a failure with its code and message, and
 * transport errors go to the matching net-error callback.
 */
package com.evretra.bls.data.organization.main.model;

import android.text.TextUtils;

import com.evretra.bls.data.entity.OrganzationDataBean;
import com.evretra.bls.data.organization.main.interfaces.OrganizationMVP;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpOrganizationModel implements OrganizationMVP.IModel {


    /**
     * Receives every result; the model keeps no other state, so each request's outcome exists only
     * in these callbacks.
     */
    private final OrganizationMVP.IPresenter iPresenter;

    public ImpOrganizationModel(OrganizationMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetData() {
        MacroDataApi.getMechanismList(new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // The body is parsed as a JSON array of OrganzationDataBean; the whole list
                    // goes to the presenter, which indexes into it with its selection.
                    List<OrganzationDataBean> dataBeans = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), OrganzationDataBean.class);
                    iPresenter.m2pGetSuccess(dataBeans);
                } else {
                    iPresenter.m2pGetFailure(returnModel.getSubCode(), returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isShowError, int code, String message) {
                iPresenter.m2pGetNetError(isShowError, message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    @Override
    public void p2mGetTime(OrganzationDataBean tempBean) {

        // Only the first type's id is sent, which fits the presenter's selection bean, since that
        // bean always holds exactly one type.
        MacroDataApi.getMechanismDateList(tempBean.getMechanismId(), tempBean.getTypes().get(0).getTypeId(), new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    List<Long> dataBeans = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), Long.class);
                    // The request's own bean is handed back with the result, so the presenter can
                    // drop replies for a selection the user has since left.
                    iPresenter.m2pGetTimeSuccess(tempBean, dataBeans);
                } else {
                    iPresenter.m2pGetTimeFailure(tempBean, returnModel.getSubCode(), returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isShowError, int code, String message) {
                iPresenter.m2pGetTimeNetError(tempBean, isShowError, message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}
