/*
 * Sends the reset-code email through MineApi and maps the API's success and error callbacks onto
 * the presenter's success and failure methods.
 */
package com.evretra.bls.mine.forgotpsd.forgotresult.model;

import com.evretra.bls.mine.forgotpsd.forgotresult.interfaces.ForgotResultMVP;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;

public class ImpForgotResultModel implements ForgotResultMVP.IModel {
    private final ForgotResultMVP.IPresenter iPresenter;

    public ImpForgotResultModel(ForgotResultMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mSendEmailCode(String email, SliderReqBean sliderReqBean) {
        MineApi.sendEmailMsg(email, 1, sliderReqBean, new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only a sub-code equal to the string "1000000" counts as sent. Any other sub-code
                // is reported as a failure, carrying the server's message.
                if (StringUtil.isEquals(returnModel.getSubCode(), "1000000")) {
                    iPresenter.m2pSendCodeSuccess();
                } else {
                    iPresenter.m2pSendCodeFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isHidden, int code, String error) {
                // Request errors take the same failure path as a rejected send, and the error text
                // becomes the message the presenter shows. isHidden and code are ignored.
                iPresenter.m2pSendCodeFailure(error);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
