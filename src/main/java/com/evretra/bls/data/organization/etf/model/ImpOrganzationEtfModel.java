/*
 * Fetches one page of ETF rows through MacroDataApi and hands every outcome back to the presenter
 * given at construction. It always passes along the type bean the request was made for, so the
 * presenter can discard replies that no longer match.
 */
package com.evretra.bls.data.organization.etf.model;

import android.text.TextUtils;

import com.evretra.bls.data.entity.OrganzationEtfReturnBean;
import com.evretra.bls.data.entity.OrganzationTypeBean;
import com.evretra.bls.data.organization.etf.interfaces.OrganzationEtfMVP;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

public class ImpOrganzationEtfModel implements OrganzationEtfMVP.IModel {
    private final OrganzationEtfMVP.IPresenter iPresenter;

    public ImpOrganzationEtfModel(OrganzationEtfMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetData(int page, OrganzationTypeBean typeBean) {
        MacroDataApi.getETFData(page, typeBean.getTypeId(), typeBean.getLastTime(), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel response) {
                // Only a sub-code equal to "1000000" is parsed into OrganzationEtfReturnBean. Any
                // other sub-code goes to m2pGetNetError with isNetError set to true and the
                // server's message.
                if (TextUtils.equals(response.getSubCode(), "1000000")) {
                    OrganzationEtfReturnBean bean = BLJsonUtils.fromJson(response.getBodyMessage(), OrganzationEtfReturnBean.class);
                    iPresenter.m2pGetSuccess(typeBean, bean.getPageIndex(), bean.getPageDatas());
                } else {
                    iPresenter.m2pGetNetError(typeBean, true, response.getMessage());
                }
            }

            @Override
            public void onError(boolean flag, int code, String msg) {
                // The transport's flag is passed through unchanged as isNetError.
                iPresenter.m2pGetNetError(typeBean, flag, msg);
            }
        });
    }
}
