/*
 * Fetches the current location through CommonApi and reports it to the presenter given at
 * construction: a parsed country on success, or a failure with a network flag otherwise.
 */
package com.evretra.bls.mine.base.baseeditphone.model;

import android.text.TextUtils;

import com.evretra.bls.mine.base.baseeditphone.interfaces.BaseEditPhoneMVP;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.List;

public class ImpBaseEditPhoneModel implements BaseEditPhoneMVP.IModel {

    private final BaseEditPhoneMVP.IPresenter iPresenter;

    public ImpBaseEditPhoneModel(BaseEditPhoneMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetLocation() {
        CommonApi.getCurrentLocation(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only subcode "1000000" counts as success; any other subcode reports a
                // non-network failure.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    List<CountryModel> countrys = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), CountryModel.class);
                    // Only the first parsed country is used; an empty list reports neither success
                    // nor failure, so the presenter keeps whatever country it had.
                    if (!BLCollectionUtils.isEmpty(countrys)) {
                        iPresenter.m2pGetLocationSuccess(countrys.get(0));
                    }
                } else {
                    iPresenter.m2pGetLocationFail(false);
                }
            }

            @Override
            public void onError(boolean isNetworkError, int errCode, String errorMessage) {
                // Transport errors forward the network-error flag, which the presenter uses to
                // decide whether to keep its current country.
                iPresenter.m2pGetLocationFail(isNetworkError);
            }
        });
    }
}
