/*
 * Fetches the economic indicators of one type through MacroDataApi and reports the outcome to the
 * presenter given to its constructor. A response counts as success only when its sub-code equals
 * the expected constant; its body is then parsed into a list of EconomicDataBean. Any other
 * sub-code, and every callback error, goes to m2pGetNetError instead.
 */
package com.evretra.bls.data.economics.state.model;

import android.text.TextUtils;

import com.evretra.bls.data.economics.state.interfaces.StateMVP;
import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpStateModel implements StateMVP.IModel {

    private final StateMVP.IPresenter iPresenter;

    public ImpStateModel(StateMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetDetailList(int type) {
        MacroDataApi.getEconomicIndicators(type, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    List<EconomicDataBean> data = BLJsonUtils.fromJsonToList(model.getBodyMessage(), EconomicDataBean.class);
                    iPresenter.m2pGetSuccess(data);
                } else {
                    // A server-side rejection is passed with isNetError true, so the view handles
                    // it the same way as a network failure, and the server's message goes along
                    // with it.
                    iPresenter.m2pGetNetError(true, model.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int errCode, String errMessage) {
                iPresenter.m2pGetNetError(isNetError, errMessage);
            }
        });
    }
}
