/*
 * Fetches the indicator list for a type and id through the macro data API and reports the result
 * to the presenter passed in at construction. If the reply's sub code equals the success code, its
 * JSON body is parsed into return beans and passed to m2pGetSuccess. Any other sub code goes to
 * m2pGetFailure. Transport errors go to m2pGetNetError with their network flag, and their numeric
 * code is dropped.
 */
package com.evretra.bls.data.economics.detai.main.model;

import android.text.TextUtils;

import com.evretra.bls.data.economics.detai.main.interfaces.EconomicsDetaiMVP;
import com.evretra.bls.data.entity.EconomicDataValueReturnBean;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpEconomicsDetaiModel implements EconomicsDetaiMVP.IModel {

    private final EconomicsDetaiMVP.IPresenter iPresenter;

    public ImpEconomicsDetaiModel(EconomicsDetaiMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2vGetData(int type, int autoId) {
        MacroDataApi.getIndicatorList(type, autoId, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only this exact sub code counts as success. For any other reply the body is not
                // parsed, and only the sub code and message are passed on.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    List<EconomicDataValueReturnBean> returnBeanList = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), EconomicDataValueReturnBean.class);
                    iPresenter.m2pGetSuccess(returnBeanList);
                } else {
                    iPresenter.m2pGetFailure(returnModel.getSubCode(), returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetwork, int code, String message) {
                iPresenter.m2pGetNetError(isNetwork, message);
            }
        });
    }
}
