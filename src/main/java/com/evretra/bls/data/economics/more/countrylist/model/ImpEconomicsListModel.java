/*
 * Fetches the country-by-region list and reports the outcome back to the presenter that created
 * this model. A success reply is parsed into country type beans. Any other reply or failure goes
 * to m2pGetNetError.
 */
package com.evretra.bls.data.economics.more.countrylist.model;

import android.text.TextUtils;

import com.evretra.bls.data.economics.more.countrylist.interfaces.EconomicsListMVP;
import com.evretra.bls.data.entity.EconomicCountryTypeBean;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpEconomicsListModel implements EconomicsListMVP.IModel {
    private final EconomicsListMVP.IPresenter iPresenter;

    public ImpEconomicsListModel(EconomicsListMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }




    @Override
    public void p2mGetCountries() {
        MacroDataApi.getCountryAreaList(new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only the sub-code "1000000" counts as success; any other sub-code is reported as
                // a network error carrying the server message.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    List<EconomicCountryTypeBean> fromJsonToList = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), EconomicCountryTypeBean.class);
                    iPresenter.m2pGetCountriesSuccess(fromJsonToList);
                } else {
                    iPresenter.m2pGetNetError(true, returnModel.getMessage());
                }

            }


            @Override
            public void onError(boolean netError, int code, String message) {
                // Transport failures forward the callback's own netError flag, so the view can
                // tell network problems from other errors.
                iPresenter.m2pGetNetError( netError, message);
            }

            // Nothing happens on completion; success and error already notify the presenter.
            @Override
            public void onCompleted() {
            }
        });
    }

}
