/*
 * Declares the view, presenter and model contracts for checking a code sent to a phone. The view
 * supplies the country code, phone number and typed code, and shows the countdown and resend
 * state. The presenter starts sends and checks and receives their outcomes. The model makes the
 * network calls, each taking a country code, number and SMS type, and reports back through the
 * presenter.
 */
package com.evretra.bls.mine.base.baseverification.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.login.SMSCodeBean;

public interface BaseVerificationMVP {
    interface IView extends IBaseView {
        void p2vShowCountDown(boolean isVisible);

        void p2vCountDown(int time);

        void p2vClearEditCode();

        void p2vShowResendSms(int type);

        String p2vGetIntentCountryCode();

        String p2vGetIntentPhoneNumber();

        String p2vGetEditCode();

        //发送短信验证码验证短信
        void p2vSendSmsSuccess(SMSCodeBean bean);

        void p2vCheckSuccess();
    }

    interface IPresenter extends IBasePresenter {
        void m2pSendCodeSuccess(SMSCodeBean bean, String hitMessage);

        void mv2SendError(String msg);

        void m2pCheckError(String msg);

        void m2pCheckSuccess();

        int getSMSType();

        void v2pStartCountDown();

        void v2pCheckOutVerification(String code);

        void v2pCheckSmsCode();

        void v2pStartCountDown(int time);

        void v2pSendCode(SliderReqBean sliderReqBean, int type);
    }

    interface IModel extends IBaseModel {
        void p2mCheckSmsCode(String countryCode, String number, int smsType, String inputCode);

        /**
         * The SMS and voice send calls share one signature, so a presenter can pick either one and
         * receive the same success and error callbacks.
         */
        void p2mSendCode(String countryCode, String number, int smsType, SliderReqBean sliderReqBean, String hitMessage);

        void p2mSendVoiceCode(String countryCode, String number, int smsType, SliderReqBean sliderReqBean, String hitMessage);
    }
}
