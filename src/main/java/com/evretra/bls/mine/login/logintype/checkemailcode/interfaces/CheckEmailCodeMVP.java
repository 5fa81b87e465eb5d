/*
 * Defines the contract for the email verification-code screen: the view forwards user actions to
 * the presenter (v2p methods), the presenter drives the model (p2m), the model reports network
 * results back (m2p), and the presenter updates the view (p2v).
 */
package com.evretra.bls.mine.login.logintype.checkemailcode.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.module.mine.entity.UserInfo;

public interface CheckEmailCodeMVP {

    /**
     * Model与Presenter交互的接口
     */
    interface IModel extends IBaseModel {
        void p2mRegisterByEmail(String email, String pwd, String verifyCode);

        void p2mSendEmailCode(String email, int sendType, SliderReqBean sliderReqBean);

        void p2mVerifyCode( String verifyCode, int sendType);
    }

    /**
     * Presenter与View/Model交互的接口
     */
    interface IPresenter extends IBasePresenter {

        /**
         * Starts the screen by storing type, email and password in the presenter and beginning the
         * resend countdown.
         */
        void v2pDownCode(int type, String email, String pwd);

        /**
         * Either checks the typed code or registers with it, depending on the stored type.
         */
        void v2pVerify();

        void v2pSendEmailCode(SliderReqBean sliderReqBean);

        void m2pRegisterSuccess();

        void m2pUnBindPhone(UserInfo ent);

        void m2pRegisterFailure(String message);

        void m2pSendCodeSuccess();

        void m2pSendCodeFailure(String message);

        void m2pVerifyFailure(String message);

        void m2pVerifySuccess();
    }

    /**
     * View与Model/Presenter交互的接口
     */
    interface IView extends IBaseView {

        void p2vCountDown(int secondCount);

        void p2vShowCountDown(boolean show);

        /**
         * Returns whatever the user has typed, read at the moment of verifying.
         */
        String p2vGetCode();

        void p2vRegisterSuccess();

        void p2vUnBindPhone(UserInfo ent);

        void p2vToResetEmail();

    }


}
