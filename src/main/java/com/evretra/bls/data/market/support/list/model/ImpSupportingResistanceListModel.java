/*
 * Fetches support and resistance data for a time value through MacroDataApi and reports the
 * outcome to the presenter given at construction. A response counts as data only when its sub-code
 * matches. A matching body is parsed as a JSON list of SupportBean, and a blank body is reported
 * as a null list. Every other outcome goes to m2pGetNetError.
 */
package com.evretra.bls.data.market.support.list.model;

import android.text.TextUtils;

import com.evretra.bls.data.entity.SupportBean;
import com.evretra.bls.data.market.support.list.interfaces.SupportingResistanceListMVP;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpSupportingResistanceListModel implements SupportingResistanceListMVP.IModel {

    private final SupportingResistanceListMVP.IPresenter iPresenter;

    public ImpSupportingResistanceListModel(SupportingResistanceListMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetData(int time) {
        MacroDataApi.getSupportResistance(time, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // Only this sub-code counts as success; any other sub-code is reported as an error
                // carrying the response message, even though the request completed.
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    if (StringUtil.isEmpty(model.getBodyMessage())) {
                        // A blank body passes null, which the presenter shows as the empty state
                        // and which makes a later tab switch fetch again.
                        iPresenter.m2pGetSuccess(null);
                    } else {
                        List<SupportBean> supportBeans = BLJsonUtils.fromJsonToList(model.getBodyMessage(),
                                SupportBean.class);
                        iPresenter.m2pGetSuccess(supportBeans);
                    }
                } else {
                    // netError is passed as true here whatever the reason the sub-code differed.
                    iPresenter.m2pGetNetError(true, model.getMessage());
                }
            }

            @Override
            public void onError(boolean netError, int errorCode, String msg) {
                // Transport failures forward the callback's own netError flag and message;
                // errorCode is not passed on.
                iPresenter.m2pGetNetError(netError, msg);
            }
        });
    }
}
