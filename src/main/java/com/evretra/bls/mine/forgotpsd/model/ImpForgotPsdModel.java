/*
 * Sends the email verification code request through MineApi and reports the outcome back to the
 * presenter it was built with.
 */
package com.evretra.bls.mine.forgotpsd.model;

import com.evretra.bls.mine.forgotpsd.interfaces.ForgotPsdMVP;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;

public class ImpForgotPsdModel implements ForgotPsdMVP.IModel {

    private final ForgotPsdMVP.IPresenter iPresenter;

    public ImpForgotPsdModel(ForgotPsdMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mSendEmailCode(String email, SliderReqBean sliderReq) {
        // The request runs asynchronously, and the presenter learns the outcome only through these
        // callbacks, as m2pSendCodeSuccess or m2pSendCodeFailure.
        MineApi.sendEmailMsg(email, 1, sliderReq, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // A reply counts as success only when its sub-code equals "1000000"; any other
                // sub-code passes the server's message on as a failure.
                if (StringUtil.isEquals(model.getSubCode(), "1000000")) {
                    iPresenter.m2pSendCodeSuccess();
                } else {
                    iPresenter.m2pSendCodeFailure(model.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetException, int errorCode, String message) {
                iPresenter.m2pSendCodeFailure(message);
            }
        });
    }
}
