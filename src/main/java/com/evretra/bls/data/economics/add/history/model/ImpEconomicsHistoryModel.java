/*
 * Loads the indicator list for the presenter with one API call. The callback either parses the
 * body into EconomicDataBean items and hands them to m2pGetDataSuccess, or routes the failure to
 * m2pGetNetError. The presenter is kept both here and in the base model this class extends.
 */
package com.evretra.bls.data.economics.add.history.model;

import android.text.TextUtils;

import com.evretra.bls.data.economics.add.history.interfaces.EconomicsHistoryMVP;
import com.evretra.bls.data.economics.add.search.model.ImpBaseEconomicsAddModel;
import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpEconomicsHistoryModel extends ImpBaseEconomicsAddModel implements EconomicsHistoryMVP.IModel {

    private final EconomicsHistoryMVP.IPresenter iPresenter;

    public ImpEconomicsHistoryModel(EconomicsHistoryMVP.IPresenter presenter) {
        super(presenter);
        this.iPresenter = presenter;
    }

    @Override
    public void p2mGetData() {
        MacroDataApi.getRecommendIndicator(new CallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // Only a sub-code equal to "1000000" leads to parsing, and the whole body message
                // is read as a list of beans.
                if (TextUtils.equals(model.getSubCode(), "1000000")){
                    List<EconomicDataBean> datas = BLJsonUtils.fromJsonToList(model.getBodyMessage(),EconomicDataBean.class);
                    iPresenter.m2pGetDataSuccess(datas);
                } else {
                    // Any other sub-code is reported with the no-network flag set to true, so the
                    // view shows its no-network state with the server message dropped.
                    iPresenter.m2pGetNetError(true,model.getMessage());
                }
            }
            @Override
            public void onError(boolean isNoNetwork, int code, String msg) {
                iPresenter.m2pGetNetError(isNoNetwork,msg);
            }
            @Override
            public void onCompleted() {

            }
        });
    }
}
