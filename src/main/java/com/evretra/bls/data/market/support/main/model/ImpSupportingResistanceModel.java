/*
 * Fetches support and resistance data for a time value through MacroDataApi and hands the outcome
 * to the presenter given at construction. A response counts as a success only when its sub-code
 * equals "1000000". The body is then parsed into a list of SupportBean, or passed on as null when
 * it is empty. Any other sub-code, and any transport error, goes to m2pGetNetError with the
 * message supplied.
 */
package com.evretra.bls.data.market.support.main.model;

import android.text.TextUtils;

import com.evretra.bls.data.entity.SupportBean;
import com.evretra.bls.data.market.support.main.interfaces.SupportingResistanceMVP;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpSupportingResistanceModel implements SupportingResistanceMVP.IModel {
    private final SupportingResistanceMVP.IPresenter iPresenter;

    public ImpSupportingResistanceModel(SupportingResistanceMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetData(int time) {
        MacroDataApi.getSupportResistance(time, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                if (TextUtils.equals(model.getSubCode(), "1000000")) {

                    // An empty body is still a success, so the presenter receives null rather than
                    // an error.
                    if (StringUtil.isEmpty(model.getBodyMessage())) {
                        iPresenter.m2pGetSuccess(null);
                    } else {
                        List<SupportBean> beans = BLJsonUtils.fromJsonToList(model.getBodyMessage(), SupportBean.class);
                        iPresenter.m2pGetSuccess(beans);
                    }
                } else {
                    // Reported with isNet set to true even though the request itself completed
                    // with a response.
                    iPresenter.m2pGetNetError(true, model.getMessage());
                }
            }

            @Override
            public void onError(boolean netError, int code, String message) {
                iPresenter.m2pGetNetError(netError, message);
            }
        });
    }

}
