/*
 * Declares the view, presenter and model contracts for resending a password-reset email. The view
 * calls the presenter through v2p methods, the presenter calls the model through p2m, and the
 * model reports back through the m2p callbacks.
 */
package com.evretra.bls.mine.forgotpsd.forgotresult.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.entity.SliderReqBean;

public interface ForgotResultMVP {

    interface IView extends IBaseView {

    }

    interface IPresenter extends IBasePresenter {
        /**
         * sliderReqBean is null when the resend went ahead without a slider check.
         */
        void v2pSendEmailCode(String email, SliderReqBean sliderReqBean);

        void m2pSendCodeSuccess();

        void m2pSendCodeFailure(String subMsg);
    }

    interface IModel extends IBaseModel {
        void p2mSendEmailCode(String email, SliderReqBean sliderReqBean);
    }
}
