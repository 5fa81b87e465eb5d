/*
 * Sends a profile-update JSON to the server through MineApi and turns the reply into one presenter
 * callback, either success or failure.
 */
package com.evretra.bls.mine.base.basemodifypersonal.model;

import android.text.TextUtils;

import com.evretra.bls.mine.base.basemodifypersonal.interfaces.BaseModifyPersonalMVP;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;

public class ImpBaseModifyPersonalModel implements BaseModifyPersonalMVP.IModel {
    private final BaseModifyPersonalMVP.IPresenter iPresenter;
    public  ImpBaseModifyPersonalModel(BaseModifyPersonalMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mModifyPersonal(String json) {
        // Only subcode "1000000" counts as success. Any other subcode in a delivered reply reports
        // the server's message as a failure, and onError reports its message the same way.
        MineApi.modifyPersonal(json, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if(TextUtils.equals(returnModel.getSubCode(),"1000000")){
                    iPresenter.m2pModifySuccess();
                }else{
                    iPresenter.m2pModifyFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isBusinessError, int code, String message) {
                iPresenter.m2pModifyFailure(message);
            }

        });
    }
}
