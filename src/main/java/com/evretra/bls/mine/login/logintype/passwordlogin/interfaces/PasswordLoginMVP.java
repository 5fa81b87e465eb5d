/*
 * Declares the view, model and presenter contracts for password login and email-code sign-up. The
 * presenter reads the form from the view and calls the model, and the model reports each
 * asynchronous result through the presenter's m2p methods, which then update the view.
 */
package com.evretra.bls.mine.login.logintype.passwordlogin.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.entity.SliderReqBean;

public interface PasswordLoginMVP {
    interface IView extends IBaseView {

        String p2vGetAccountEditContent();

        String p2vGetPasswordEditContent();

        boolean p2vIsAgreeAgreement();

        /**
         * The presenter treats type 1 as the sign-up path, where a valid form ends in
         * p2vVerifySuccess instead of a login request.
         */
        int p2vGetType();

        void p2vVerifySuccess();

        void p2vLoginSuccess();

        void p2vToLoginTypeActivity();
    }

    interface IModel extends IBaseModel {
        void p2vPasswordLogin(String account, String password);

        void p2mSendEmailCode(String p2vGetAccountEditContent, SliderReqBean sliderReqBean);
    }

    interface IPresenter extends IBasePresenter {
        void v2pLogin();

        void m2pLoginError(String errMsg);

        void m2pLoginSuccess();

        void m2pAccountNotExist(String msg);

        void v2pSendEmailCode(SliderReqBean sliderReqBean);

        void m2pSendCodeSuccess();

        void m2pSendCodeFailure(String message);
    }

}
