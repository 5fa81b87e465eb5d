/*
 * Sits between the reset-result screen and its model. It shows loading before a send and, on
 * either outcome, hides loading and shows a message. When isAttach() is false, results are
 * dropped, so a late reply leaves the view untouched.
 */
package com.evretra.bls.mine.forgotpsd.forgotresult.presenter;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.forgotpsd.forgotresult.interfaces.ForgotResultMVP;
import com.evretra.bls.mine.forgotpsd.forgotresult.model.ImpForgotResultModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.galvenia.common.utils.BLResUtils;

public class ImpForgotResultPresenter extends ImpBasePresenter implements ForgotResultMVP.IPresenter {
    private final ForgotResultMVP.IView iView;
    private final ForgotResultMVP.IModel iModel;

    public ImpForgotResultPresenter(ForgotResultMVP.IView iView) {
        super(iView);
        this.iView = iView;
        // The model is given this presenter as its callback target, so the two refer to each
        // other.
        iModel = new ImpForgotResultModel(this);
    }

    @Override
    public void v2pSendEmailCode(String email, SliderReqBean sliderReqBean) {
        iView.p2vShowLoading();
        iModel.p2mSendEmailCode(email, sliderReqBean);
    }

    @Override
    public void m2pSendCodeSuccess() {
        if (!isAttach()) {
            return;
        }

        iView.p2vHideLoading();
        // On success the message comes from a string resource and not from the server.
        iView.p2vShowMessage(BLResUtils.getString(R.string.mine_toast_send_success));
    }

    @Override
    public void m2pSendCodeFailure(String subMsg) {
        if (!isAttach()) {
            return;
        }

        iView.p2vHideLoading();
        // On failure the server or error text is shown as received.
        iView.p2vShowMessage(subMsg);
    }
}
