/*
 * Uploads a header image for the personal detail presenter and reports the outcome back to it. It
 * reuses the base modify-personal model and keeps its own typed presenter reference so it can call
 * the upload callbacks.
 */
package com.evretra.bls.mine.personaldetail.main.model;

import com.evretra.bls.mine.base.basemodifypersonal.model.ImpBaseModifyPersonalModel;
import com.evretra.bls.mine.personaldetail.main.interfaces.PersonalDetailMVP;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;

public class ImpPersonalDetailModel extends ImpBaseModifyPersonalModel implements PersonalDetailMVP.IModel {

    private final PersonalDetailMVP.IPresenter iPresenter;

    public ImpPersonalDetailModel(PersonalDetailMVP.IPresenter iPresenter) {
        super(iPresenter);
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mUploadUserHeader(String mediaPath) {
        CommonApi.upLoadImage(mediaPath, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // A delivered response still counts as success only when its code is 0; any other
                // code is reported as a failure carrying the response's message.
                if (returnModel.getCode() == 0) {
                    iPresenter.m2pUploadUserHeaderSuccess(returnModel.getBodyMessage());
                } else {
                    iPresenter.m2pUploadUserHeaderFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean b, int i, String s) {
                // Only the error string reaches the presenter; the boolean and int values are
                // dropped.
                iPresenter.m2pUploadUserHeaderFailure(s);
            }
        });
    }
}
