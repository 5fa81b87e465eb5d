/*
 * Fetches the oil technique data through VipApi and reports the outcome to the presenter given at
 * construction. A success callback is parsed into a TechniqueBean only when its sub-code matches,
 * and every other outcome becomes a failure call.
 */
package com.evretra.bls.vip.crudeoil.technique.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.vip.crudeoil.technique.entity.TechniqueBean;
import com.evretra.bls.vip.crudeoil.technique.interfaces.TechniqueMVP;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

public class ImpTechniqueModel implements TechniqueMVP.IModel {

    private final TechniqueMVP.IPresenter iPresenter;

    public ImpTechniqueModel(TechniqueMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetTechniqueData() {
        VipApi.getOilTechniqueData(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel data) {
                // Any other sub-code is treated as a failure that asks for the error to be shown,
                // carrying the server's message.
                if (TextUtils.equals(data.getSubCode(), "1000000")) {
                    TechniqueBean analyzeList = BLJsonUtils.fromJson(data.getBodyMessage(), TechniqueBean.class);
                    iPresenter.m2pGetTechniqueSuccess(analyzeList);
                } else {
                    iPresenter.m2pGetTechniqueFailure(true, data.getMessage());
                }
            }

            @Override
            public void onError(boolean showDialog, int type, String errorMsg) {
                // Transport errors pass the callback's own showDialog flag through, and the type
                // argument is not used.
                iPresenter.m2pGetTechniqueFailure(showDialog, errorMsg);
            }
        });
    }
}
