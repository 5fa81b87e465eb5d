/*
 * Fetches the metal technique list through the VIP API and turns each response into one presenter
 * callback: success with the parsed bean, or failure.
 */
package com.evretra.bls.vip.metal.technique.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.vip.metal.technique.entity.TechniqueBean;
import com.evretra.bls.vip.metal.technique.interfaces.TechniqueMVP;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

public class ImptechniqueModel implements TechniqueMVP.IModel {

    private final TechniqueMVP.IPresenter iPresenter;

    public ImptechniqueModel(TechniqueMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetTechniqueData() {

        VipApi.getMetalTechniqueList(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel t) {
                // Only a sub-code equal to "1000000" counts as success, and only then is the body
                // JSON parsed into a TechniqueBean.
                if (TextUtils.equals(t.getSubCode(), "1000000")){
                    TechniqueBean bean = BLJsonUtils.fromJson(t.getBodyMessage(), TechniqueBean.class);
                    iPresenter.m2pGetTechniqueSuccess(bean);
                }else {
                    // Any other sub-code is reported with isNetError true and the server's
                    // message.
                    iPresenter.m2pGetTechniqueFailure(true,t.getMessage());
                }

            }

            @Override
            public void onError(boolean isNetError, int errorCode, String msg) {
                // Transport errors pass the callback's own flag and message through, and the error
                // code is dropped.
                iPresenter.m2pGetTechniqueFailure(isNetError,msg);
            }
        });
    }
}
