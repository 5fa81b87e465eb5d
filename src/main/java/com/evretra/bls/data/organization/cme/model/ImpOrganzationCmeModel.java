/*
 * Requests one organization table through MacroDataApi and reports the outcome to the presenter
 * given at construction. Each callback passes the original request bean back, so the presenter can
 * tell which request answered. A success sub-code parses the body into a TableReturnBean, any
 * other sub-code goes to the failure path, and transport errors go to the net-error path.
 */
package com.evretra.bls.data.organization.cme.model;

import android.text.TextUtils;

import com.evretra.bls.data.entity.OrganzationDataBean;
import com.evretra.bls.data.organization.cme.entity.TableReturnBean;
import com.evretra.bls.data.organization.cme.interfaces.OrganzationCmeMVP;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

public class ImpOrganzationCmeModel implements OrganzationCmeMVP.IModel{

    private final OrganzationCmeMVP.IPresenter iPresenter;

    public ImpOrganzationCmeModel(OrganzationCmeMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetData(int type, OrganzationDataBean dataBean) {

        // Only the first entry of getTypes() is sent, so an empty types list throws here before
        // any request is made.
        MacroDataApi.getMechanismDetail(type,dataBean.getMechanismId(),dataBean.getCommodityId(),
                dataBean.getTypes().get(0).getTypeId(),dataBean.getTypes().get(0).getLastTime(),new SimpleCallBack(){
                    @Override
                    public void onSuccess(ReturnModel returnModel) {
                        // Only the exact sub-code string "1000000" counts as success; every other
                        // sub-code goes to m2pGetFailure with the server's message.
                        if(TextUtils.equals(returnModel.getSubCode(), "1000000")){
                            TableReturnBean bean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), TableReturnBean.class);
                            iPresenter.m2pGetSuccess(dataBean,bean);
                        }else {
                            iPresenter.m2pGetFailure(dataBean,returnModel.getSubCode(),returnModel.getMessage());
                        }
                    }

                    @Override
                    public void onError(boolean isNetError, int code, String message) {
                        // The numeric code is dropped; only the flag and the message reach the
                        // presenter.
                        iPresenter.m2pGetNetError(dataBean,isNetError,message);
                    }
                });
    }
}
