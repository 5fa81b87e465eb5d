/*
 * Sends the send-code and bind-email requests through MineApi and turns each reply into a
 * presenter callback. A reply counts as success only when its sub-code equals "1000000". Any other
 * sub-code passes the server message to the matching failure callback, and an error from MineApi
 * passes its error text to that same callback.
 */
package com.evretra.bls.mine.linkemail.model;

import com.evretra.bls.mine.linkemail.interfaces.LinkEmailMVP;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;

public class ImpLinkEmailModel implements LinkEmailMVP.IModel {

    /**
     * The presenter that created this model with itself. It receives every result of both
     * requests.
     */
    private final LinkEmailMVP.IPresenter iPresenter;

    public ImpLinkEmailModel(LinkEmailMVP.IPresenter iPresenter){
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mSendEmailCode(String email, int type, SliderReqBean sliderReqBean) {
        MineApi.sendEmailMsg(email, type, sliderReqBean, new CallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // Both success and failure are decided by the sub-code alone, so a reply that
                // reaches onSuccess can still end in m2pSendCodeFailure.
                if(StringUtil.isEquals(model.getSubCode(), "1000000")){
                    iPresenter.m2pSendCodeSuccess();
                }else{
                    iPresenter.m2pSendCodeFailure(model.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetWorkError, int code, String error) {
                // Only the error text goes on, whatever isNetWorkError and code hold, so the view
                // cannot tell a network failure from a server error.
                iPresenter.m2pSendCodeFailure(error);
            }

            @Override
            public void onCompleted() { }
        });
    }

    @Override
    public void p2mBindEmail(String email, String code, int type) {
        MineApi.bindEmail(email, code, type, new CallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // The bind request uses the same sub-code rule as the send-code request.
                if(StringUtil.isEquals(model.getSubCode(), "1000000")){
                    iPresenter.m2pBindSuccess();
                }else{
                    iPresenter.m2pBindFailure(model.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetWorkError, int code, String error) {
                iPresenter.m2pBindFailure(error);
            }

            @Override
            public void onCompleted() { }
        });
    }
}
